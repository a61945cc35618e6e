/*
 * Builds a tabbed screen: a row of tab buttons in a RecyclerView sits above a ViewPager whose
 * pages are fragments, most of them obtained through ARouter. onViewCreated binds the two views,
 * then initData fills the shared tabs list, which feeds both the tab adapter and the pager
 * adapter, so tab i and page i always come from the same entry. Page swipes and tab taps both go
 * through setCurrentItem, which moves the pager and then updates each entry's selected flag so
 * only the chosen row is highlighted. initView must run before initData, because initData
 * dereferences rlTab and viewPager.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.ActivityHelper;
import unnamed.DeviceParamsBuilder;
import unnamed.DeviceRiskChecker;
import unnamed.Keys;
import unnamed.PreferenceSetting;
import unnamed.StringDecoder;
import unnamed.TabItem;

/**
 * ARouter resolves this path to the fragment, so callers can create it by route rather than by
 * class.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private RecyclerView rlTab;

    private ViewPager viewPager;

    /**
     * Ordered tab entries: an entry's index is both its tab row position and its pager page
     * position. The list is cleared and refilled each time initData runs.
     */
    private List<TabEntry<LayoutBaseFragment>> tabs = new ArrayList<>();

    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabEntry<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {

        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityHelper.setTransparentStatusBar(getActivity());
        // Views are looked up first because initData immediately sets adapters and layout managers
        // on them.
        initView(view);
        initData();
    }

    private void initData() {
        tabs.clear();
        this.tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // ARouter's navigation() returns the routed fragment instance here, and it is cast to
        // LayoutBaseFragment. It receives one string extra, built from the saved id (chosen by the
        // push setting) plus a suffix, and two boolean flags, here false then true.
        final LayoutBaseFragment tqFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getSavedId(PreferenceSetting.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabEntry<LayoutBaseFragment> tqEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tqFragment);
        tqEntry.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tqEntry.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tqEntry);

        // Built the same way as the first page, but with the two boolean flags in the opposite
        // order (true, false).
        final LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getSavedId(PreferenceSetting.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabEntry<LayoutBaseFragment> ysEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), ysFragment);
        ysEntry.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        ysEntry.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysEntry);



        // This tab is added only when the key from Keys is non-empty and neither device check
        // matches. When it is skipped, the later tabs shift down one index: for example, the mw
        // entry is at index 2 instead of 3, and there are 4 tabs instead of 5.
        if (!TextUtils.isEmpty(Keys.baiduAppKey) && !DeviceRiskChecker.matchesRootList(getContext()) && !DeviceRiskChecker.matchesExtraList(getContext())) {
            TabEntry<LayoutBaseFragment> sjEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            sjEntry.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            sjEntry.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(sjEntry);
        }

        // Uses the same flag order as the ys page (true, false).
        final LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getSavedId(PreferenceSetting.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabEntry<LayoutBaseFragment> mwEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwEntry.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwEntry.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwEntry);

        final LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getSavedId(PreferenceSetting.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabEntry<LayoutBaseFragment> wdEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        wdEntry.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        wdEntry.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdEntry);

        // The span count equals the tab count, so every tab fits in a single grid row: 5 columns
        // with the conditional tab, 4 without.
        this.rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both callbacks compare with TabEntry.equals, which includes the selected flag, so a
        // change in selection counts as a different item.
        this.tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabEntry<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabEntry<LayoutBaseFragment> oldItem, @NonNull TabEntry<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager gets the same tabs list, which keeps page order aligned with the tab rows.
        final CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        this.viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive. With 5 tabs the limit is 4, so no page
        // is destroyed while switching.
        this.viewPager.setOffscreenPageLimit(tabs.size() - 1);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe is routed through setCurrentItem so the tab highlight follows the page.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row's position maps directly to the page index, because both adapters
                // share the tabs order.
                setCurrentItem(position);
            }
        });
        // Highlights the first tab and shows the first page once setup is done.
        setCurrentItem(0);
    }

    private void initView(View parent) {
        this.viewPager = parent.findViewById(R.id.viewPager);
        this.rlTab = parent.findViewById(R.id.rl_tab);
    }

    /**
     * Only rows whose selected flag actually changes are rebound, so normally just two rows are
     * refreshed: the old selection and the new one.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                // 选中
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // With a null payload, no partial payload is recorded, so RecyclerView rebinds
                    // the row as a full bind.
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager is moved before the flags are updated. Both swipe and tap handlers go through this
     * method.
     */
    private void setCurrentItem(int position) {
        this.viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Pairs a tab's title and page fragment with its two icon resources and a mutable selected
     * flag. It exposes the fragment and title through TabItem for the pager adapter.
     */
    public final static class TabEntry<T extends BaseFragment> implements TabItem {

        public final String title;
        private final T fragment;

        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;

        /**
         * Changed only by refreshTabUI, and read by the adapter to choose the text color and icon.
         */
        public boolean selected;

        public TabEntry(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }


        /**
         * Compares all five fields, including the mutable selected flag, so an entry's equality
         * and hash change when its selection changes. hashCode uses the same fields to stay
         * consistent with this method.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || TabEntry.class != obj.getClass()) return false;
            TabEntry that = (TabEntry) obj;
            return selectedIconRes == that.selectedIconRes &&
                    unselectedIconRes == that.unselectedIconRes &&
                    selected == that.selected &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(fragment, that.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }


    /**
     * Binds each TabEntry to a row: it sets the title, a color and an icon that depend on the
     * selected flag.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabEntry<LayoutBaseFragment>, BaseViewHolder> {


        public TabAdapter() {
            // Starts empty. Rows arrive later through setNewDiffData in initData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        /**
         * Rebinds text, color and icon in full after the base call, so payload-based updates
         * render the same way as a full bind.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabEntry<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);

            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid color.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Full bind, with the same logic as convertPayloads. It is used for the initial binding
         * and for the null-payload updates from refreshTabUI.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabEntry item) {

            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
