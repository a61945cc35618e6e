/*
 * Runs a drama search screen that shows one of three panes at a time: a recommendation pane with
 * saved search records and two suggestion lists, a live tip list while typing, and a search result
 * pane. Typing flows through a text watcher that updates the shared search key and requests tips.
 * The confirm button, record tags and the hint fallback request full results instead. Results come
 * back through the callback methods, which fill the matching DramaSearchAdapter and then post a
 * pane switch. The current pane, kept in curShowType, also decides which adapters get scroll-stop
 * and resume events.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimensionUtils
import unnamed.DramaItem
import unnamed.DramaSearchCallback
import unnamed.StringDecoder
import unnamed.StringHolder
import unnamed.TextChecker
import unnamed.ThreadHelper
import unnamed.TrackingReporter

/**
 * Passes itself to the presenter in newBasePresenter, so the presenter can hand list data back
 * through the DramaSearchCallback methods below.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchCallback {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    companion object {
        // Pane identifiers for switchShow; curShowType starts at 0, which matches none of them, so
        // the first switchShow call in initView always applies.
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3
        // A non-Activity context such as an application context cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        fun startActivity(context: Context) {
            val intent = Intent( context, DramaSearchActivity::class.java)
            if(context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    /**
     * Holds 0 until initView's first switchShow, then one of the SHOW_TYPE constants.
     */
    private var curShowType = 0
    override fun newBasePresenter(): DramaSearchPresenter = DramaSearchPresenter(this)
    override fun titleBarOptions(): StringHolder? {
        return null
    }

    /**
     * Each view is looked up on first access; the !! throws if the id is missing from the inflated
     * layout or the view is read before the layout is set.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v)!! }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et)!! }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v)!! }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv)!! }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv)!! }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view)!! }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v)!! }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv)!! }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv)!! }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv)!! }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl)!! }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view)!!}
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view)!!}
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView)!!}
    private val searchResultNumberTv by lazy {findViewById<TextView>(R.id.search_result_number_tv)!!}
    private val searchResultRecyclerView by lazy {findViewById<RecyclerView>(R.id.search_result_recycler_view)!!}
    private val allSeeRecyclerView by lazy {findViewById<RecyclerView>(R.id.all_see_recycler_view)!!}
    private val noResultTv by lazy{ findViewById<TextView>(R.id.no_result_tv)!!}
    private val allSeeTextTv by lazy{ findViewById<TextView>(R.id.all_see_text_tv)!!}
    /**
     * Current query text; the input watcher writes it through setSearchKey and every
     * searchDramaResult call reads it.
     */
    private var mSearchKey = ""
    /**
     * Set to true only around programmatic setText calls, so the watcher records the new key but
     * skips the tip request; TextView.setText runs watchers synchronously, so resetting it right
     * after the call is enough.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    override fun layoutResID() = R.layout.gz_drama_search_activity

    /**
     * Built on the first showLoading; it is not cancelable, so it stays up until
     * searchDramaResultCallback calls hideLoading.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * Any exception thrown while showing or dismissing the dialog is caught and ignored, so the
     * surrounding search flow continues either way.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only on a change, and pushes the key into the tip and result adapters, the two that set
     * needSpannableString; the recommendation and all-see adapters never receive it.
     */
    private fun setSearchKey(searchKey: String) {
        if(mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = (mSearchKey)
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = (mSearchKey)
        }
    }

    /**
     * Shows exactly one pane and records it in curShowType. A repeated type returns early, so
     * calling it for SHOW_TYPE_RECOMMEND while already there does not refresh the empty-record
     * view. An unknown type matches no branch and changes nothing.
     */
    private fun switchShow(showType: Int) {
        //do not switch show
        if(curShowType == showType) return
        when(showType) {
            SHOW_TYPE_RECOMMEND -> {
                //default display
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The empty-record state is re-derived from the tag layout each time the recommend
                // pane is entered.
                if(searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl)!!.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // Setting empty text also runs the watcher, which may switch to recommend itself;
        // switchShow's early return makes the repeated request a no-op.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchConfirmTv.setOnClickListener {
            // Empty or blank input falls back to the hint, which initInputEditText fills from
            // DramaUtil.getCurrentSource(); with no hint the click does nothing.
            if(inputEt.text.isNullOrEmpty() || TextChecker.isBlankText(inputEt.text)) {
                //输入框为空时获取默认要搜索的剧名
                if(!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    // The watcher runs inside this setText and copies the hint into mSearchKey
                    // before its isIgnoreInputChange check returns, as long as the hint is not
                    // blank text. Example: hint X and an empty box, then click: mSearchKey becomes
                    // X, no tip request is made, and the search uses X.
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                // Non-blank input has already set mSearchKey through the watcher, so it is
                // searched directly.
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The key is added to the record tags, and addTag's result gates the save, so
                // records are persisted only when the tag layout reports a change.
                ThreadHelper.runOnMainThread({
                    if(searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecord(searchRecordCfl.tags)
                    }
                }, false)
            }
        }
        // Hides the record list first, then clears the stored records and the visible tags.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecord()
            searchRecordCfl.setTags(emptyList())
        }
        searchRecordCfl.setOnTagClickListener { s ->
            KeyboardUtils.hideSoftInput(this)
            // Same guard pattern as the hint path: the tapped record becomes mSearchKey through
            // the watcher and is then searched without a tip request.
            isIgnoreInputChange.set(true)
            inputEt.setText(s)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }
        //猜你喜欢列表
        initRecommendRecyclerView()
        //搜索提示更新列表
        initInputTipRecyclerView()
        //搜索结果列表
        initSearchResultRecyclerView()
        // Pane and data loading start only after all adapters exist, because the callbacks use as?
        // casts and silently skip a list whose adapter is not yet a DramaSearchAdapter.
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchRecord()
        presenter.loadRecommendDramaList()
    }

    /**
     * When true, shows the empty text and hides both the tag layout and the delete control; when
     * false, does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if(show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Vertical scrolling is disabled because the list sits inside searchResultScrollView, which
     * scrolls instead; searchDramaResultCallback sets the list's height to fit every row.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = (searchResultRecyclerView)
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
            searchResultRecyclerView.adapter = this
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(RecycleViewDivider(this@DramaSearchActivity, LinearLayoutManager.VERTICAL, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    /**
     * The nested lists cannot scroll themselves, so each ScrollStateScrollView's stop event is
     * forwarded to the adapters inside that pane; start events are ignored.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if(guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    ((guestYouLikeRecyclerView.adapter) as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }

        })
        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if(searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    ((searchResultRecyclerView.adapter) as DramaSearchAdapter).onScrollStop()
                }
                // The all-see list is notified together with the result list, matching onResume's
                // handling of SHOW_TYPE_SEARCH_RESULT.
                if(allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    ((allSeeRecyclerView.adapter) as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }

        })
    }


    /**
     * The tip list scrolls on its own, so it uses a plain LinearLayoutManager and a RecyclerView
     * scroll listener instead of a ScrollStateScrollView.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        DramaSearchAdapter().apply {
            recyclerView = (inputtingRecyclerView)
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
            inputtingRecyclerView.adapter = this
        }
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(RecycleViewDivider(this@DramaSearchActivity, LinearLayoutManager.VERTICAL, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))

        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(recyclerView.adapter is DramaSearchAdapter) {
                    // onScrollStop fires only on a move into idle from another state, with the
                    // last state kept on the adapter. For example, DRAGGING, then SETTLING, then
                    // IDLE yields one call, and a repeated IDLE yields none.
                    val recyclerViewOnScrollStateChangedLastState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * Sets up the guess-you-like list and the all-see list with the same non-scrolling layout and
     * divider; unlike the tip and result adapters, these do not set needSpannableString.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = (guestYouLikeRecyclerView)
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            guestYouLikeRecyclerView.adapter = this
        }

        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(RecycleViewDivider(this@DramaSearchActivity, LinearLayoutManager.VERTICAL, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = (allSeeRecyclerView)
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            allSeeRecyclerView.adapter = this
        }

        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(RecycleViewDivider(this@DramaSearchActivity, LinearLayoutManager.VERTICAL, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    private fun initInputEditText() {
        // The hint also serves as the default query that the confirm button uses when the box is
        // blank.
        inputEt.hint = DramaUtil.getCurrentSource()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear control is visible exactly when the box holds any text.
                if(!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // Blank text returns to the recommend pane before setSearchKey runs, so mSearchKey
                // keeps its last non-blank value.
                if(TextChecker.isBlankText(s)) {
                    //搜索框的内容为空时显示首页
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                setSearchKey(s.toString())
                // A programmatic setText stops here: the key is updated, but no tip request or
                // pane change follows.
                if (isIgnoreInputChange.get()) return
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                //搜索框内容不为空时，更新搜索提示
                if (TextUtils.isEmpty(s)) {
                    //s is empty, remove all data and switch show to recommend
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData();
                    // The pane switch is posted, so it runs after the current text-change pass.
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    //the page need to switch to search tip page
                    TrackingReporter.trackPause()
                    // Tips arrive through searchDramaTipCallback, which then switches to the
                    // inputting pane.
                    presenter.searchTip(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }
    /**
     * Fills a recommend-pane list without switching panes, since these lists are requested in
     * initView.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Ends the loading dialog started by any search path, then fills the result pane.
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if(list.isEmpty()){
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            // The list cannot scroll, so its height holds every row: n rows of gz_dp_101 plus n-1
            // dividers of gz_dp_0_5. For 4 items that is 3 × gz_dp_0_5 + 4 × gz_dp_101.
            val totalHeight = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5) * (list.size - 1).coerceAtLeast(0) +
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_101) * list.size
            layoutParams.height = totalHeight
            searchResultRecyclerView.requestLayout()
        }
        // Posted to the view's queue, so the pane appears after the current work. An empty list
        // still switches panes and shows noResultTv instead of the list.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Replaces the tip data first, then makes the inputting pane visible.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        //update search tip data
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        //switch to search show
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty list shows the empty-record text and leaves the tag layout unchanged; otherwise the
     * tags are replaced by the loaded records.
     */
    override fun searchRecordListCallback(list: List<String>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }

    /**
     * Only adapters of the visible pane get onResume, and on the result pane that includes the
     * all-see list. While curShowType is still 0, nothing is resumed.
     */
    override fun onResume() {
        super.onResume()
        when(curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if(guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    ((guestYouLikeRecyclerView.adapter) as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if(inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    ((inputtingRecyclerView.adapter) as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if(searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    ((searchResultRecyclerView.adapter) as DramaSearchAdapter).onResume()
                }
                if(allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    ((allSeeRecyclerView.adapter) as DramaSearchAdapter).onResume()
                }
            }
        }
    }

}
