/*
 * Hosts one news page. When its view is created it reads its channel settings from the arguments,
 * then either reruns a stored refresh action or asks the news provider for a content fragment.
 * onDpFragmentReady receives that fragment together with its refresh runnable. applyDpFragment
 * places the fragment into id_dp_content through the child fragment manager, and only after that
 * keeps the runnable for later refreshData calls.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.StringDecoder;
import unnamed.FragmentRunnableAction;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * newInstance writes the arguments and onViewCreated reads them back through these same key
     * constants.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is set even when the fragment is not added, which is why refreshData also checks
     * isAdded before reusing it.
     */
    private Fragment dpFragment;

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;

    private Runnable refreshFragmentRunnable;

    private Unit applyDpFragment(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        showDpFragment(dpFragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    /**
     * channle is stored as given. If it is empty or null, refreshData later requests nothing.
     */
    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle arguments = new Bundle();
        arguments.putString(CHANNEL, channle);
        arguments.putBoolean(NEED_REFRESH, needRefresh);
        arguments.putString(CONTENT_POS_NAME, contentPosName);
        arguments.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment newsItemFragment = new TabBaiduNewsItemFragment();
        newsItemFragment.setArguments(arguments);
        return newsItemFragment;
    }

    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        // Committing only while added avoids asking for a child fragment manager before the
        // fragment is attached. commitNowAllowingStateLoss runs the replace immediately and does
        // not throw after state is saved, and replace removes any earlier content fragment.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            } catch (Exception exception) {
            }
        } else if (getView() != null) {

        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }


    /**
     * Left empty, so any saved state that the pager hands back on restore is dropped and the page
     * is built fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the page loads nothing and stays blank.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);

        refreshData();
    }

    /**
     * Runs each time the view is created. With no reusable content and an empty channel, the call
     * does nothing.
     */
    public void refreshData() {
        // Reuse the already shown content fragment when it can refresh itself
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
            return;
        }

        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().requestNewsFragment(getContext(), contentPosId, channel, needRefresh, 2, new FragmentRunnableAction(this));
        }
    }

    /**
     * Shows the given fragment, stores the runnable for the next refreshData, and returns null as
     * the Unit result.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable runnable) {
        applyDpFragment(fragment, runnable);
        return null;
    }
}
