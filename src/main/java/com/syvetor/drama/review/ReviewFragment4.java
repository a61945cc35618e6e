/*
 * Builds a screen with a bottom tab bar, which is a one-row RecyclerView grid, and a ViewPager,
 * each tab owning one fragment. Three tab fragments come from ARouter routes, and a fourth news
 * tab is added only when the device and channel checks allow it. Page swipes and tab clicks both
 * go through setCurrentItem, which moves the pager and flips each TabItem's selected flag so the
 * adapter redraws text color and icon. onViewCreated must run initView before initData, because
 * initData reads viewPager and rlTab.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DeviceParamsBuilder;
import unnamed.DeviceRiskChecker;
import unnamed.ActivityHelper;
import unnamed.FeatureFlags;
import unnamed.FragmentTab;
import unnamed.Keys;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private RecyclerView rlTab;

    /**
     * The index of each item here is both its grid cell position and its pager page index, so the
     * tab adapter and the fragment adapter must see the same list in the same order.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;

    private ViewPager viewPager;

    /**
     * Clearing tabs first means a second call, for example when the view is recreated while the
     * fragment instance survives, rebuilds the list instead of appending duplicate tabs.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The navigation() result is cast directly, so the decoded route must resolve to a
        // LayoutBaseFragment or the cast throws; the string extra is the saved id joined with a
        // decoded suffix.
        LayoutBaseFragment LayoutBaseFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true).navigation();
        TabItem<LayoutBaseFragment> topic = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutBaseFragment);
        topic.selectedIconRes = R.drawable.review4_topic_sel;
        topic.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(topic);
        // The news tab needs both checks to pass, so the bar holds either three or four tabs, and
        // every later index shifts by one when it is left out.
        if (!DeviceRiskChecker.matchesRootList(getContext()) && !isKsdjZiXunHideChannel()) {
            TabItem<LayoutBaseFragment> zixun = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            zixun.selectedIconRes = R.drawable.review4_new_sel;
            zixun.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(zixun);
        }

        LayoutBaseFragment LayoutBaseFragment1 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true).navigation();
        TabItem<LayoutBaseFragment> text = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutBaseFragment1);
        text.selectedIconRes = R.drawable.review4_text_sel;
        text.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(text);

        // Same route pattern as the two tabs above, but the two boolean extras are passed as true
        // then false instead of false then true.
        LayoutBaseFragment LayoutBaseFragment2 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false).navigation();
        TabItem<LayoutBaseFragment> mine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), LayoutBaseFragment2);
        mine.selectedIconRes = R.drawable.review4_mine_sel;
        mine.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mine);

        // The span count equals the tab count, so all tabs share one row evenly, for example 4
        // tabs give 4 columns of a quarter width each.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(),tabs.size()));

        // Both callbacks use equals, which includes the selected flag, so an item whose selection
        // changed counts as a different item and not merely changed content.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {

            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of size minus one keeps every page alive; with 4 tabs the limit is 3, which
        // reaches from the first page to the last, so switching tabs never destroys a page's view.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Setting the pager to the page it is already on does not select it again, so
                // routing through setCurrentItem here does not loop back into this listener.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Selects the first tab at startup, because every selected flag begins false and no icon
        // would be highlighted otherwise.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    private boolean isKsdjZiXunHideChannel() {
        // The channel comparison runs first and short-circuits, so the four device list checks
        // only run on the matching channel, and any one of them matching is enough to hide the
        // tab.
        return Keys.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (DeviceRiskChecker.matchesExtraList(getContext()) || DeviceRiskChecker.matchesRootList(getContext()) || DeviceRiskChecker.matchesAlternateList(getContext()) || DeviceRiskChecker.matchesAdditionalList(getContext()));
    }

    /**
     * Only rows whose flag actually changes are notified; moving from tab 0 to tab 2 notifies rows
     * 0 and 2 and leaves the others untouched.
     */
    private void refreshTabUI(int currentItem) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentItem) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload asks for a full rebind of the row rather than a partial one.
                    tabAdapter.notifyItemChanged(i,null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }
        }
    }

    private void setCurrentItem(int position) {
        // The pager moves first, then the flags are updated, so the tab highlight follows the page
        // that was set.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityHelper.setTransparentStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Each row shows the title, a text color chosen from one of two decoded color strings and an
     * icon, all picked by the item's selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid color, which would fail every bind.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        /**
         * 单个数据变化
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base call, the row is bound exactly as in convert, so a payload update and
            // a full bind look the same.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }

    /**
     * Implements FragmentTab through title() and getFragment(), which is how CommonFragmentAdapter
     * is handed the title and fragment of each page.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public final String tabTitle;

        private final T fragment;

        /**
         * refreshTabUI changes this flag while the item is in the list, and the flag is part of
         * equals and hashCode, so the item's hash changes whenever it is selected or deselected.
         */
        public boolean selected;

        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;

        public TabItem(String title, T fragment) {
            this.tabTitle = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Two items are equal only when all five fields match, with the fragments compared
            // through their own equals.
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, normalIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }
}
