package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.Drama;
import unnamed.TubeInfo;

/**
 * The Kuaishou drama pages as the app sees them: a page holds the fragment to show; the listeners carry the
 * SDK's page, video and unlock events, each as the app's {@link Drama}. Listener methods default to nothing so
 * that each listener overrides only the events it handles.
 */
public interface GZKsContentPage {

    /** A loaded page: the fragment that shows it. */
    interface Page {
        Fragment getFragment();
    }

    /** A drama content page (episodes of one tube). */
    interface ContentPage extends Page {
    }

    /** A page as the loader hands it out (a content page or a tube list page). */
    interface PageWrapper extends ContentPage {
    }

    /**
     * Every event has an empty default, so a listener overrides only the events it needs.
     */
    interface PageListener {
        default void onPageEnter(Drama drama) {
        }

        default void onPageResume(Drama drama) {
        }

        default void onPagePause(Drama drama) {
        }

        default void onPageLeave(Drama drama) {
        }

        default void onPageShow(Drama drama) {
        }

        default void onPageHide(Drama drama) {
        }
    }

    interface VideoListener {
        default void onVideoPlayStart(Drama drama) {
        }

        default void onVideoPlayPaused(Drama drama) {
        }

        default void onVideoPlayResume(Drama drama) {
        }

        default void onVideoPlayCompleted(Drama drama) {
        }

        default void onVideoPlayEnd(Drama drama) {
        }

        /**
         * errorCode and extra are passed on as the player gives them.
         */
        default void onVideoPlayError(Drama drama, int errorCode, int extra) {
        }

        default void onVideoProgress(Drama drama, int progress, int duration) {
        }
    }

    /** Video events of a drama detail page. */
    interface ContentListener extends VideoListener {
    }

    /**
     * Unlike the other listeners, nothing here has a default: every interact listener must decide
     * both the locking and the unlocking.
     */
    interface InteractListener {
        /** Called before a locked episode plays: unlock it (e.g. by an ad) and call the callback once it may play. */
        void showAdIfNeeded(Activity activity, Drama drama, RewardCallback callback);

        /**
         * True means the episode goes through showAdIfNeeded before it plays.
         */
        boolean isLocked(Drama drama);

        /**
         * onRewardArrived must be implemented. onRewardFail defaults to nothing, so a failure goes
         * unheard unless it is overridden.
         */
        interface RewardCallback {
            void onRewardArrived();

            default void onRewardFail(int code) {
            }
        }
    }

    /** A tube picked on a tube list page. */
    interface TubePageListener {
        void onTubeClick(TubeInfo tubeInfo);
    }

    /** Listener of a tube list page request: hears the tube that the user picks. */
    interface RequestListener extends TubePageListener {
    }
}
