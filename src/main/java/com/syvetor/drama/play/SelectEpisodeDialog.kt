/*
 * Shows a bottom-sheet dialog for picking an episode of a drama, with the drama's title, episode
 * count, ticket balance and the episodes split into tabs of 21. init reads the dramaItem according
 * to its source type, then builds one TabEpisodePageFragment per chunk and binds them to a
 * TabLayout through a ViewPager2. It opens on the tab holding the current progress. Its callbacks
 * report an episode click, a ticket-area click, a tab change, or a cancel (as a null episode).
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.Chunks
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * The three lambdas are vars, so callers may swap them after construction; each is read only when
 * its event fires.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    //点击其中一集
    var onEpisodeClickListener : (DramaItem.Episode?) -> Unit,

    //点击了票券区域
    var onTicketContentClickListener : () -> Unit,

    //切换了tab
    var onTabChangeClickListener : () -> Unit,
) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog and calls show() right away, so callers get a dialog that is already
         * on screen.
         */
        fun createAndShow(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit,
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }

    class TabItem(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Serves fragments that were built in advance; createFragment hands back the same instance
     * from tabs each time instead of creating a new one.
     */
    class EpisodePagerAdapter(activity: FragmentActivity, var tabs: List<TabItem>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): TabEpisodePageFragment = tabs[position].fragment
    }

    /**
     * Kept as a field after attach(), so the mediator lives as long as the dialog.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.slideDownAnimation(context)
    }

    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.slideUpAnimation(context)
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_detail_select_episode_dialog

    /**
     * Does all setup in one pass: navigation bar, header texts, ticket-area visibility, ticket
     * balance, episode tabs, and finally the cancel hook.
     */
    @SuppressLint("")
    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(this, false)

        }
        var dramaTitle = findViewById<TextView>(R.id.drama_title)
        var dramaEpisodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        var currentTicketCount = findViewById<TextView>(R.id.current_tickect_count)

        var tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        var viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        var groupTicket = findViewById<Group>(R.id.g_tickect)

        findViewById<TextView>(R.id.drama_mine_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        var dramaId: String = ""
        var currentProgress: Int = 1;

        // Only source types 1 and 3 fill dramaId and currentProgress; any other type leaves
        // dramaId empty and progress at 1.
        when (dramaItem.dramaSourceType) {
            // gzdp
            1 -> {
                dramaTitle?.setText(dramaItem.title)
                // When gzdpFinishedCount is 0, the total is followed by a decoded suffix;
                // otherwise a decoded prefix comes before the total and the character 集.
                dramaEpisodeTotal?.setText(
                    if (dramaItem.gzdpFinishedCount == 0) {
                        "${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    } else {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalEpisodes}集"
                    }
                )

                dramaId = dramaItem.dramaId
                currentProgress = dramaItem.currentProgress
            }

            3 -> {
                dramaTitle?.setText(dramaItem.gzZpDrama.dramaName)
                dramaEpisodeTotal?.setText(dramaItem.gzZpDrama.maxEpisodeNo.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dramaId = dramaItem.gzZpDrama.dramaId
                currentProgress = dramaItem.gzZpDrama.current
            }
        }

        //点击票券区域
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            // Closes the dialog before the callback and navigation run, so the new page is not
            // opened under it.
            dismiss()
            onTicketContentClickListener.invoke()

            EventBus.getDefault().post(RefreshEvent(1))
            // The route parameter is the value supplied by requestFuLiPage, then a decoded
            // separator, then dramaId.
            DramaRouterPath.requestFuLiPage {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }

        }
        // 运营模式为4或5时隐藏票券区域
        OperateModeUtil.getInstance().getOperateMode {
            // Both checks use INVISIBLE rather than GONE, so the hidden ticket group still takes
            // up its space in the layout.
            if (it == 4
                || it == 5
            ) {
                groupTicket?.visibility = View.INVISIBLE
            } else {
                // Reached only for other operating modes; the group is hidden when any of the five
                // user codes matches the withdraw-guide result, and shown otherwise.
                DataCenter.instance.getWithdrawGuideTest {
                    if (UserUtil.isCode1102(it)
                        || UserUtil.isCode1103(it)
                        || UserUtil.isCode1107(it)
                        || UserUtil.isCode1106(it)
                        || UserUtil.isCode1104(it)
                    ) {
                        groupTicket?.visibility = View.INVISIBLE
                    } else {
                        groupTicket?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Only the coin count is shown; the second value from the callback is ignored.
        DataCenter.instance.requestUserMovieTicket { coin, value ->
            currentTicketCount?.setText(coin.toString() + "")
        }

        //分页数据
        val groupSize = 21
        val episodes = dramaItem.episodes
        val iterator = Chunks.chunked(episodes, groupSize) // 每组21个
        val tabs = ArrayList<TabItem>()
        var selectTab = 0
        for (episodes in iterator) {
            val size = episodes.size
            // A chunk with one episode gets a single number as its title, for example "43"; longer
            // chunks get a first-last range, for example "1-21".
            val tabTitle = if (size > 1) {
                "" + episodes[0].episodeIndex + "-" + episodes[size - 1].episodeIndex
            } else {
                "" + episodes[0].episodeIndex
            }

            // selectTab counts the chunks that end before the current progress. With episodes 1 to
            // 50 and progress 30, chunk 1-21 counts (21 < 30) but 22-42 and 43-50 do not, so
            // selectTab = 1, the tab that holds episode 30.
            if (episodes[size - 1].episodeIndex < currentProgress) {
                selectTab += 1
            }

            var fragment = TabEpisodePageFragment()

            var list = ArrayList<DramaItem.Episode>()

            list.addAll(episodes)

            // Each fragment gets its own copy of the chunk plus the overall progress, so it can
            // mark the current episode itself.
            fragment.episodes = (list)
            fragment.currentIndex = (currentProgress)
            // Closes the dialog first, then reports the chosen episode.
            fragment.onItemClickListener = {
                callDismiss()
                onEpisodeClickListener.invoke(it)
            }

            tabs.add(TabItem(tabTitle, fragment))
        }


        val adapter = EpisodePagerAdapter(activity, tabs)
        viewPager2?.adapter = adapter


        //绑定tablayout和viewpager2
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!,
            viewPager2!!,
            object : TabLayoutMediator.TabConfigurationStrategy {
                // tab.text is set after the custom view is in place; TabLayout writes it into the
                // custom view's android.R.id.text1, which updateTabTextView styles.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)

                    //选中当前进度所在的页签
                    updateTabTextView(tab, selectTab == position)

                    tab.text = tabs[position].title

                    // Returning true consumes the long press, so it triggers nothing further on
                    // the tab.
                    tab.view.setOnLongClickListener {
                        true
                    }

                    tab.view.setOnClickListener {

                    }
                }
            })

        // attach() creates one tab per adapter item through onConfigureTab; the layout must
        // contain both views, or the !! above throws.
        tabLayoutMediator!!.attach()

        // Posted, so the jump to selectTab runs on a later main-thread pass, after the tabs exist.
        viewPager2.post {

            //选中指定的tab
            viewPager2.currentItem = selectTab
            // The listener is added only after currentItem is set, so the first jump to selectTab
            // does not restyle tabs or fire onTabChangeClickListener; that tab already got its
            // selected look in onConfigureTab.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, true)
                    }
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        // A cancel, such as back or a touch outside, passes null to the episode callback, so the
        // caller can tell that nothing was picked.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Expects the tab's custom view to hold both text1 and under_line; otherwise the !! throws.
     * Selected tabs get bold text and a visible underline, unselected ones normal text and an
     * invisible underline.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val titleTextView = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)!!
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            titleTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val titleTextView = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)!!
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            titleTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }
}
