/*
 * Binds each MainTab into the tab item layout, where the selected flag decides whether tabId or
 * order supplies the text color and whether iconRes or index supplies the icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.MainTab

class MainTabAdapter : BaseQuickAdapter<MainTab, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    override fun convert(holder: BaseViewHolder, item: MainTab) {
        with(holder) {
            setText(R.id.drama_tab_text, item.title)
            setTextColor(R.id.drama_tab_text, if (item.selected) item.tabId else item.order)
            setImageResource(R.id.drama_tab_icon, if (item.selected) item.iconRes else item.index)
        }
    }
}
