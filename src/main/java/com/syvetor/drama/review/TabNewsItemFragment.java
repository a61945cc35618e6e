/*
 * Shows one news channel page by delegating its content to a fragment supplied by the component
 * manager's provider. onViewCreated reads the channel and a refresh flag from the arguments and
 * asks the provider to load a news fragment for that channel. The provider answers through a
 * callback, and showDpFragment then binds the delivered fragment with the refresh flag and puts it
 * into the id_dp_content container. The callback can arrive after this fragment has left its host,
 * so showDpFragment checks isAdded first and swallows any exception from binding or the
 * transaction.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.NamedValue;
import unnamed.StringDecoder;
import unnamed.ie0;
import unnamed.m80;

/**
 * 咨询主页,子页
 */
public class TabNewsItemFragment extends LayoutBaseFragment {
    private int retryCount;
    private boolean hasDoneReplaceDpRefresh;
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set from the arguments in onViewCreated and read by showDpFragment when binding; stays false
     * if there are no arguments.
     */
    private boolean needRefresh;


    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        // Stored under the CHANNEL and NEED_REFRESH constants, the same keys onViewCreated reads
        // back.
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment itemFragment = new TabNewsItemFragment();
        itemFragment.setArguments(bundle);
        return itemFragment;
    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no channel is known, so nothing is loaded and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        // leftover log messages: built but not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String viewState = StringDecoder.decode(new byte[]{}, new byte[]{}) + (getView() == null);
        // Loading is asynchronous; the delivered fragment reaches the screen only through the
        // callback below, whose invoke always returns null.
        ComponentManager.Companion.getInstance().getDpProvider().loadNewsFragment(getContext(), channel, new NamedValue("", ""), new ie0<Fragment, m80>() {
            @Override
            public m80 invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    private void showDpFragment(Fragment dpFragment) {
        // Adding a child fragment while this fragment is not attached to its host would fail, so
        // the delivered fragment is shown only while isAdded is true.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String startMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Binding comes before the transaction, so the provided fragment already has its
                // refresh setting when it is attached.
                ComponentManager.Companion.getInstance().getDpProvider().bindDpFragment(dpFragment, this.needRefresh, 1);
                // Runs synchronously and tolerates an already-saved state, as when the callback
                // arrives after onSaveInstanceState; replace removes any fragment already in
                // id_dp_content.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();

                StringDecoder.decode(new byte[]{-48, -94, -115, -46, -81, -84},
                        new byte[]{53, 57, 55, 53, 51, 51, 50, 56});
                String doneMessage = this + StringDecoder.decode(new byte[]{97, 88, 85, 123, 86, 68, 65, 113, 65, 92,
                                90, 115, 65, 82, 85, 85, 80, 87, 67, 21,
                                82, 87, 86, 24, 70, 81, 88, 66, 119, 67,
                                116, 74, 84, 94, 90, 80, 93, 71, 18, 92,
                                90, 87, 82, 27},
                        new byte[]{53, 57, 55, 53, 51, 51, 50, 56});

            } catch (Exception ignore) {
                // Any failure in binding or the transaction is dropped, leaving the container as
                // it was.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String skipMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        // saved state is deliberately not restored
    }
}
