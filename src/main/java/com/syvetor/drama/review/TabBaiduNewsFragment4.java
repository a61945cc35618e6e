/*
 * Builds a titled news screen with tabs over a ViewPager, one page for each usable channel entry
 * fetched for the current session. When its view is created it finds the pager, tabs and divider,
 * sets a fixed title text, may stretch the status-bar spacer, and requests channels through a
 * NewsListCallback. onChannelsLoaded then forwards the list to setupTabs. setupTabs refills
 * SHOW_TABS with prebuilt TabBaiduNewsItemFragment pages and installs a TabPagerAdapter that reads
 * that same list, so the views must be found before the channels come back.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.UserSessionHolder;
import unnamed.StringDecoder;
import unnamed.StringPair;
import unnamed.NewsListCallback;
import kotlin.Unit;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;
    /**
     * Shared by reference with the adapter built in setupTabs, so any change here is what the
     * pager shows. It is cleared and refilled on each load.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    /**
     * With null input nothing changes. Each kept entry is split into a title, taken from index 0,
     * and a channel, taken from index 1. For example, the parts {A, B} give a tab labelled A. The
     * method returns null as its Unit result.
     */
    private Unit setupTabs(List channels) {
        if (channels != null) {
            SHOW_TABS.clear();
            for (String channelItem : (List<String>) channels) {

                // Only entries holding a title and a channel part become tabs
                if (!channelItem.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                String[] channelItemInfo = channelItem.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                TabInfo tabInfo = new TabInfo(channelItemInfo[0], channelItemInfo[1]);
                // The page is made now with the full entry string and needRefresh true, and it is
                // stored in TabInfo so the adapter returns this exact fragment.
                tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(channelItem, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SHOW_TABS.add(tabInfo);
            }

            // Each load sets a fresh adapter, so the pager drops the previous pages.
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(pagerAdapter);

            // The limit is based on the size of the raw list, including entries that were skipped.
            // For 5 entries it is 4, so all other pages are kept alive.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // Linking after setAdapter lets TabLayout create one tab per page, labelled by
            // getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);

        ((TextView) view.findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The boolean argument is false when it is absent. When it is true, the status_bar view
        // takes the system status bar height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            ((View) view.findViewById(R.id.status_bar)).getLayoutParams().height = ActivityHelper.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The session id goes in first and a fixed StringDecoder string in second, and the pair is
        // passed to requestChannels.
        StringPair stringPair = new StringPair();
        stringPair.second = StringDecoder.decode(new byte[]{}, new byte[]{});
        stringPair.first = UserSessionHolder.getInstance().getSession().getId();
        // Load the channel list; the result arrives in onChannelsLoaded
        ComponentManager.Companion.getInstance().getNewsProvider().requestChannels(getContext(), stringPair, new NewsListCallback(this));
    }

    /**
     * topMarginStatusBar is stored in the arguments Bundle, so it survives recreation of the
     * fragment. newInstance() passes false.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Unit onChannelsLoaded(List channels) {
        setupTabs(channels);
        return null;
    }

    /**
     * Pages are placed in the host's child fragment manager, nesting them inside this fragment.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public List<TabInfo> getTabs() {
            return tabs;
        }

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }

    /**
     * Holds one tab's title, channel part and page fragment. The page was created from the whole
     * entry rather than from this channel field.
     */
    public static class TabInfo{

        public String title;
        public String channel;

        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
