/*
 * Builds a three-button bottom bar over a ViewPager and keeps the two in step. The pages are two
 * fragments fetched through ARouter with decoded paths and arguments, plus a news fragment in the
 * middle. The news page and its button are left out when DeviceRiskChecker.matchesRootList reports
 * a match. Swiping reaches refreshUI through the page listener, and a button tap reaches it
 * through setCurrentItem; both set the selected state of the icon and label pairs.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceParamsBuilder;
import unnamed.DeviceRiskChecker;
import unnamed.FeatureFlags;
import unnamed.StringDecoder;
import unnamed.TabInfo;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private CommonFragmentAdapter<TabInfo<LayoutBaseFragment>> commonFragmentAdapter;
    private LinearLayout shoutianxia, shouzixun, mine;
    private ImageView ivShoutianxia, ivShouzixun, ivMine;
    private TextView tvShoutianxia, tvShouzixun, tvMine;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    /**
     * Must run before any use of the button fields, because refreshUI and the click listeners read
     * them; onViewCreated calls it first.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The status bar is made transparent, then the root view gets top padding so content is
        // not drawn under it.
        ActivityHelper.setTransparentStatusBar(getActivity());
        ActivityHelper.setViewPaddingTop(getActivity(), view);
        viewPager = view.findViewById(R.id.viewPager);
        List<TabInfo<LayoutBaseFragment>> tabInfos = new ArrayList<>();
        // Both routed fragments get the same key set: one string built from the saved id plus a
        // decoded suffix, and two booleans. The cast assumes the routed target is a
        // LayoutBaseFragment.
        LayoutBaseFragment mineTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        LayoutBaseFragment homeTabFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false)
                .navigation();

        // Insertion order is page order: the first routed fragment is page 0, the news page (if
        // present) is page 1, and the other routed fragment comes last.
        tabInfos.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), mineTabFragment));
        // On a match the middle button is hidden and the list keeps only two pages, so the last
        // page sits at index 1 instead of 2.
        boolean isInRootList = DeviceRiskChecker.matchesRootList(getContext());

        if (isInRootList) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            tabInfos.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        tabInfos.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), homeTabFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabInfos);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive when off screen: 3 pages give a limit of 2, and 2 pages give 1.
        viewPager.setOffscreenPageLimit(tabInfos.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called for swipes and for programmatic page changes, so the bar follows the
                // pager either way.
                refreshUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shoutianxia.setOnClickListener(v -> {
            // Button indices are fixed at 0, 1 and 2 whatever the page count.
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the first button as selected at start, since onPageSelected is not called for the
        // page shown first.
        refreshUI(0);
    }

    /**
     * Any index other than 0, 1 or 2 matches no case and leaves all six views as they were.
     */
    private void refreshUI(int currentSelect) {
        switch (currentSelect) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    private void setCurrentItem(int index) {
        // The bar is updated first, then the pager moves. onPageSelected then runs refreshUI again
        // with the pager's position.
        refreshUI(index);
        viewPager.setCurrentItem(index);
    }
}
