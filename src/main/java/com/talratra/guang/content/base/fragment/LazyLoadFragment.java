/*
 * Abstract base fragment that turns lifecycle and visibility-hint callbacks into three hooks for
 * subclasses: onVisible, onInvisible and lazyFetchData. A FragmentVisibilityHelper built with the
 * fragment receives onViewCreated, onVisibilityChanged and restoreUserVisibleHint calls from the
 * overridden lifecycle methods. Its overridden callbacks forward to those hooks. The helper is
 * told the view exists only once both onViewCreated and onActivityCreated have run, which two
 * boolean flags track. Resume, pause, view creation, hint and hidden changes are also reported to
 * the analytics FragmentTrackHelper, and each override times itself and prints the elapsed
 * milliseconds only past a fixed limit.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;
import unnamed.FragmentVisibilityHelper;

/**
 * Subclasses implement the three hooks, and this class never calls any of them directly; they run
 * only when the helper invokes its callbacks.
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set in onViewCreated, and together with mActivityCreate it gates the helper's onViewCreated
     * call. Neither flag is ever reset, so once both are set, each later onViewCreated (for
     * example when the view is rebuilt) notifies the helper again.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;
    // Forwards visibility and lazy-load callbacks to this fragment
    private FragmentVisibilityHelper lazyLoadProxyFragment = new FragmentVisibilityHelper(this) {

        @Override
        public void onVisibleToUser() {
            
            // Wall-clock timing around the hook: the duration is printed only when it exceeds the
            // constant below, so ordinary calls print nothing.
            long startTime = System.currentTimeMillis();
            
            LazyLoadFragment.this.onVisible();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715053725614L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void onInvisibleToUser() {
            
            long startTime = System.currentTimeMillis();
            
            LazyLoadFragment.this.onInvisible();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715053725614L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void loadData() {
            
            long startTime = System.currentTimeMillis();
            
            // loadData is the helper's entry point for the lazy fetch, so the subclass's fetch
            // code runs whenever the helper chooses to call it, not at a fixed lifecycle step.
            LazyLoadFragment.this.lazyFetchData();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715053725614L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        
        long startTime = System.currentTimeMillis();
        
        super.onActivityCreated(savedInstanceState);
        // Marks the activity stage done, then notifies the helper only if the view already exists.
        // In the usual AndroidX order onViewCreated comes first, so on first creation the helper
        // is normally notified here.
        mActivityCreate = true;
        if (mViewCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        
        long startTime = System.currentTimeMillis();
        
        super.onResume();
        // Runs after super.onResume, so the helper re-applies the stored visibility hint once the
        // fragment is resumed.
        lazyLoadProxyFragment.restoreUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        
        long startTime = System.currentTimeMillis();
        
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // If onActivityCreated already ran, as when the view is recreated for an existing
        // fragment, the helper is notified from here instead.
        if (mActivityCreate) {
            lazyLoadProxyFragment.onViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        
        long startTime = System.currentTimeMillis();
        
        // super stores the hint before the helper is told, so getUserVisibleHint already returns
        // the new value during onVisibilityChanged. This can run before the view exists, and the
        // helper is a field set at construction, so it is never null here.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Subclass data load, reached only through the helper's loadData callback.
     */
    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        
        long startTime = System.currentTimeMillis();
        
        // Hide and show changes go only to tracking; the visibility helper is not notified here,
        // so hidden state does not drive onVisible or onInvisible from this class.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 对用户可见时触发该方法
     */
    @Keep
    public abstract void onVisible();

    /**
     * 对用户不可见时触发该方法
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        
        long startTime = System.currentTimeMillis();
        
        super.onPause();
        // Pause is only forwarded to tracking; the helper gets no call, so pausing does not
        // trigger onInvisible from this class.
        FragmentTrackHelper.trackFragmentPause(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725614L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
