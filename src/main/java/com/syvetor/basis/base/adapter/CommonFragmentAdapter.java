package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabItem;

/**
 * Pager adapter over a list of tabs: each page is the tab's fragment, each title the tab's title.
 */
public class CommonFragmentAdapter<T extends TabItem> extends FragmentStatePagerAdapter {

    /**
     * A copy taken in the constructor: later changes to the caller's list are not seen. A null
     * list gives zero pages.
     */
    private final List<T> tabs = new ArrayList<>();

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<T> tabs) {
        // Only the current page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // May be called again for a position after its page was destroyed.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
