/*
 * Builds the main screen's bottom tab list and hands it to the presenter's view. The first tab
 * depends on the inputs: sourceType 2 gives DramaKSHomeFragment, i equal to 5 gives
 * DramaHomeFragmentB, and i equal to 4 defers to DataCenter.fetchStatusCode with MainTabBuilder.
 * Any other value gives DramaHomeFragment. A router-built tab is added only for one matching
 * channel, then the Fuli and Mine tabs always follow. Nothing is built when the presenter has no
 * view.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppHelper
import unnamed.Base64Decoder
import unnamed.ChannelUtils
import unnamed.MainTab

internal class TabListBuilder(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // The view is captured once, so the whole list goes to the same view instance.
        presenter.view?.let { view ->
            val tabs: MutableList<MainTab> = mutableListOf()
            // sourceType is checked before i, so sourceType 2 with i 4 or 5 still gives the KS
            // home tab.
            if (sourceType == 2) {
                val tab = MainTab(DramaKSHomeFragment()).apply {
                    title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                    selected = true
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // which would stop the whole list from being built.
                    tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                    order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                    // iconRes holds the selected drawable and index holds the unselected one, and
                    // every tab below follows the same pattern.
                    iconRes = R.drawable.drama_main_tab_icon_home_selected
                    index = R.drawable.drama_main_tab_icon_home_unselected
                }
                tabs.add(tab)
            } else if (i == 4) {
                // MainTabBuilder gets this same list. Any home tab it adds lands at the front only
                // if fetchStatusCode calls back before the tabs below are appended.
                DataCenter.getInstance().fetchStatusCode(MainTabBuilder(tabs))
            } else {
                val tab = when (i) {
                    5 -> {
                        MainTab(DramaHomeFragmentB()).apply {
                            title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                            // Only the home tab sets selected, so it is the tab that starts
                            // active.
                            selected = true
                            tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                            order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                            iconRes = R.drawable.drama_main_tab_icon_home_selected
                            index = R.drawable.drama_main_tab_icon_home_unselected
                        }
                    }
                    else -> {
                        MainTab(DramaHomeFragment()).apply {
                            title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                            selected = true
                            tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                            order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                            iconRes = R.drawable.drama_main_tab_icon_home_selected
                            index = R.drawable.drama_main_tab_icon_home_unselected
                        }
                    }
                }
                tabs.add(tab)
            }
            val channel = ChannelUtils.getChannel(AppHelper.getApplication())
            // The channel comes from the application context and must match exactly, so any other
            // channel gets no tab at this position.
            if (Base64Decoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                // The cast throws if navigation returns null or something that is not a
                // LayoutBaseFragment, so the route must resolve to that type.
                val fragment = ARouter.getInstance()
                    .build(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation() as LayoutBaseFragment
                val tab = MainTab(fragment).apply {
                    title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                    tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                    order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                    iconRes = R.drawable.drama_main_tab_icon_video_selected
                    index = R.drawable.drama_main_tab_icon_video_unselected
                }
                tabs.add(tab)
            }
            // This tab, like the Mine tab, leaves selected at its default and is added whatever
            // the inputs are.
            val tab = MainTab(DramaFuliFragment()).apply {
                title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                iconRes = R.drawable.drama_main_tab_icon_tixian_selected
                index = R.drawable.drama_main_tab_icon_tixian_unselected
            }
            tabs.add(tab)

            val tabMine = MainTab(DramaMineFragment()).apply {
                title = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                tabId = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                order = Color.parseColor(Base64Decoder.decode(byteArrayOf(), byteArrayOf()))
                iconRes = R.drawable.drama_main_tab_icon_mine_selected
                index = R.drawable.drama_main_tab_icon_mine_unselected
            }
            tabs.add(tabMine)

            // The list order is the home tab, the optional channel tab, Fuli, then Mine. For
            // example, sourceType 0, i 5 and a non-matching channel give three tabs:
            // DramaHomeFragmentB, DramaFuliFragment and DramaMineFragment.
            view.showTabPage(tabs)
        }
    }
}
