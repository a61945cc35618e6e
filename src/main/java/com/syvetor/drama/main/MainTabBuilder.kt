/*
 * Appends one home tab to the shared list, using DramaHomeFragmentB when the case is 2 and
 * DramaHomeFragment for any other value. Apart from the fragment, both tabs get the same title,
 * colours, icons and selected state. Each call appends a new tab, so calling it twice adds a
 * duplicate.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.MainTab
import unnamed.StringDecoder

class MainTabBuilder(private val tabs: MutableList<MainTab>) : Function1<Int, Unit> {

    override fun invoke(case: Int) {
        // Style 2 uses the B variant of the home page
        if(case == 2) {
            tabs.add(MainTab(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                selected = true
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // valid colour string, so both tabId and order depend on well-formed decoded
                // values.
                tabId = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                order = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // iconRes takes the selected drawable and index takes the unselected one; the else
                // branch assigns them the same way.
                iconRes = R.drawable.drama_main_tab_icon_home_selected
                index = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            tabs.add(MainTab(DramaHomeFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                selected = true
                tabId = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                order = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                iconRes = R.drawable.drama_main_tab_icon_home_selected
                index = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }

}
