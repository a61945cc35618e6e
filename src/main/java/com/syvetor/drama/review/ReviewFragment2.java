/*
 * Shows a two-tab screen: a ViewPager of routed fragments with a RecyclerView grid as its tab
 * strip. The shared tabs list feeds both the pager adapter and the strip adapter, and each
 * ReviewTab carries its title, icons and a mutable selected flag. setCurrentItem is the single
 * path for both swipes and taps. It resumes or pauses a video fragment, moves the pager, and then
 * updates the selected flags, so only the rows that changed are redrawn. initView must run before
 * initData, which reads both views.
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

import unnamed.ActivityHelper;
import unnamed.DeviceParamsBuilder;
import unnamed.FeatureFlags;
import unnamed.StringDecoder;
import unnamed.TabItem;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ReviewTabAdapter tabAdapter;
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    private ViewPager viewPager;
    private RecyclerView rlTab;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityHelper.setTransparentStatusBar(getActivity());
        initView(view);
        initData();
    }

    private void initData() {
        // The list is emptied before it is rebuilt, so calling this a second time does not add
        // duplicate tabs.
        tabs.clear();
        tabAdapter = new ReviewTabAdapter();
        rlTab.setAdapter(tabAdapter);

        LayoutBaseFragment homeTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        // The video tab is added first, so it is page and column 0.
        ReviewTab<LayoutBaseFragment> videoTab = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), homeTabFragment);
        videoTab.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        videoTab.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(videoTab);

        LayoutBaseFragment mineTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        ReviewTab<LayoutBaseFragment> mineTab = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineTabFragment);
        mineTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        mineTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineTab);

        // One grid column per tab, which puts every tab on a single row: 2 tabs give 2 columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use the full equals, which includes the mutable selected flag and the
        // icon ids, so a tab counts as the same item only when all of these fields match.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<ReviewTab<LayoutBaseFragment>> commonFragmentAdapter
                = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // With 2 tabs the limit is 1, so the page that is not shown stays alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        // Selects the first tab at start: resumes or pauses the video page, shows page 0, and sets
        // its flag.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Flips only the flags that must change and notifies just those rows. If at most one tab was
     * selected before, a switch rebinds at most two rows.
     */
    private void refreshTabUI(int currentSelectIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentSelectIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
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
     * The loop stops at the first tab whose fragment is a CSJVideoFragment or a MyVideoFragment,
     * so only that one fragment is resumed or paused. For example, with index 1 and a
     * CSJVideoFragment at tab 0, tab 0 gets onVideoPause and the loop ends.
     */
    private void setCurrentItem(final int index) {
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment item = (LayoutBaseFragment) ReviewTab.getFragment(tabs.get(i));
            if (item instanceof CSJVideoFragment) {
                if (index == i)
                    ((CSJVideoFragment) item).onVideoResume();
                else
                    ((CSJVideoFragment) item).onVideoPause();
                break;
            }
            if (item instanceof MyVideoFragment) {
                if (index == i)
                    ((MyVideoFragment) item).onResume();
                else
                    ((MyVideoFragment) item).onPause();
                break;
            }
        }
        // The pager moves before the flags change. The onPageSelected that this may trigger comes
        // back into this method with the same index.
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Tab model shared by the pager adapter, through title and getFragment, and by the strip
     * adapter, through the icons and the flag. Only refreshTabUI sets selected after the tabs are
     * built.
     */
    public static final class ReviewTab<T extends BaseFragment> implements TabItem {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public ReviewTab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        /**
         * Static access to the field with its BaseFragment type, which lets setCurrentItem cast
         * without going through the Fragment return type of the instance method.
         */
        public static BaseFragment getFragment(ReviewTab tab) {
            return tab.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            // Every field is compared, including the selected flag, which changes after the tab is
            // created. hashCode hashes the same five fields so that the two stay consistent.
            return selectedIconRes == reviewTab.selectedIconRes && unselectedIconRes == reviewTab.unselectedIconRes && selected == reviewTab.selected && Objects.equals(title, reviewTab.title) && Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }
    }

    public static final class ReviewTabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public ReviewTabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
