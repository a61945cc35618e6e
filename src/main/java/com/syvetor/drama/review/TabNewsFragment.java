/*
 * Builds a tabbed news screen: a ViewPager whose pages are child fragments, with a TabLayout above
 * it showing one tab per page. The constructor fills GREEN_TABS with eleven title and channel
 * pairs. onViewCreated copies them into SHOW_TABS, gives each entry a fresh TabNewsItemFragment,
 * and hands that same list to TabNewsPagerAdapter, which reads page count, page fragment and title
 * from it. newInstance stores a boolean argument; when it is true, a status-bar spacer view is
 * sized to the device's status bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.StringDecoder;

/**
 * 咨询主页
 */
public class TabNewsFragment extends LayoutBaseFragment {
    private ViewPager viewPager;
    private TabLayout newTopTab;
    /**
     * Fixed tab definitions, filled once per instance by the constructor and only read afterwards,
     * so every view recreation starts from the same entries.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    /**
     * Tabs actually shown; the adapter keeps a reference to this very list, so changing it after
     * setAdapter changes what the pager reports.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    public TabNewsFragment() {
        // Each TabItem pairs a display title (first argument) with a channel key (second) that is
        // later passed to TabNewsItemFragment.
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static TabNewsFragment newInstance() {
        // Uses false, so the status-bar spacer keeps its layout-defined height.
        return newInstance(false);
    }


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment tabFragment = new TabNewsFragment();
        // The flag goes into the arguments Bundle rather than a field, so it survives the
        // framework recreating the fragment through the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);
        // The spacer is resized only when arguments exist and the flag is true; a fragment built
        // with the constructor directly has null arguments and keeps the XML height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.status_bar).getLayoutParams();
            // Mutates the params object the spacer already holds instead of assigning new params.
            layoutParams.height = ActivityHelper.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Clearing first matters because the fragment instance and its lists outlive its view;
        // without it, a second onViewCreated would leave 22 entries, each of the eleven tabs
        // twice.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem item = SHOW_TABS.get(i);
            // A new page fragment is created for every tab on each view creation, replacing any
            // from an earlier view; true becomes that page's refresh flag.
            item.fragment = TabNewsItemFragment.newInstance(item.channel, true);
        }
        TabNewsPagerAdapter adapter = new TabNewsPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(adapter);

        // Must come after setAdapter: the tabs are built from the adapter's page count and
        // getPageTitle.
        newTopTab.setupWithViewPager(viewPager);


    }

    /**
     * getItem returns the fragment already stored in the entry instead of creating one, so every
     * entry's fragment must be set before the pager asks for pages.
     */
    public static class TabNewsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabNewsPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than the activity's.
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return tabs.get(i).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }


    /**
     * Mutable holder; fragment stays null until TabNewsFragment.onViewCreated assigns it.
     */
    public static class TabItem {
        public Fragment fragment;

        public String title;
        public String channel;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
