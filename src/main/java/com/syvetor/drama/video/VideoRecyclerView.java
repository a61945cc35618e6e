/*
 * A vertical, page-by-page video feed built on a pull-to-refresh layout that holds a RecyclerView
 * and one shared MyVideoView. The list is filled from unanswered items cached in preferences or
 * from DramaNetModel requests. A page selection, coming from the layout manager or from a host
 * command, pauses the old page, moves the shared player into the new item's container and starts
 * it. Position state (mCurPos, waitPlayVideoPos) and per-video order records are shared between
 * the paging, playback-state and network callbacks, and two lock objects guard the id lists.
 * initView must run first, since the other methods read listVideoAdapter, mRecyclerView and
 * mVideoView.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Callbacks3;
import unnamed.AppHelper;
import unnamed.FeatureFlags;
import unnamed.PlayerBinder;
import unnamed.PreferenceStore;
import unnamed.ResultCallback4;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.ToastHelper;
import unnamed.VideoCacheProxy;
import unnamed.VideoPlayerCallback;
import unnamed.ViewPagerListener;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Serves as its own paging listener, player state and info listener and VideoPlayerCallback, so
 * layout-manager events, playback states and host commands all land in the methods below.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPlayerCallback, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, ViewPagerListener {
    /**
     * Owns videoList, which every position check in this class is bounded against.
     */
    private ListVideoAdapter listVideoAdapter;
    /**
     * A single player instance is reused for every page; startPlayVideo detaches it and re-adds it
     * to whichever item becomes current.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    /**
     * Lets only one requestData call run at a time. It is cleared on success, on error and when
     * issuing the request throws.
     */
    private boolean isRequestData;
    private WebView webView;
    private RecyclerView mRecyclerView;
    /**
     * Count of records dropped by removeLastIntervalResumeIds, and the unanswered-entry threshold
     * used in getReturnPos.
     */
    private int answerInterval;
    private boolean isNewly;
    private boolean isSaveList;
    /**
     * Holds up to 100 of the most recently fetched ids, oldest first. It is read only through
     * getIdsJsonArray.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();
    /**
     * Order records keyed by the video id as a string, capped at 100 entries by getVideoOrder.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();
    /**
     * Adapter position of the page now current; it stays -1 until the first page change.
     */
    private int mCurPos = -1;
    /**
     * Set by onPause so that a player reaching state 3 afterwards is paused again at once.
     */
    private boolean isOnPause;
    /**
     * Stays false until the first launch resume in onInitComplete, so onResume does nothing before
     * then.
     */
    private boolean isLaunchStatus;
    private boolean isScrollReturn; //是否折线返回的的

    /**
     * Page resumed by onInitComplete when isScrollReturn is set.
     */
    private int returnPos = 0;
    private boolean isVideoShow = true; //是否展示视频页面
    /**
     * Set by enterVideo and cleared by onPlayStateChanged on state -1 or 3, once the action bean
     * for waitPlayVideoPos resolves.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;
    /**
     * Callbacks queued per adapter position by getVideoOrder while no order record exists for that
     * position's video id.
     */
    private final Map<Integer, List<ResultCallback4<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * All child views, the player and the first data load are set up during construction through
     * initView.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean bean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, bean);
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent motionEvent) {
        // Sends the event straight to the SwipeRefreshLayout's own dispatch, bypassing any
        // dispatch override in this class.
        super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Returns for an out-of-range tempPos. When currentPos is not -1, it scans the order records
     * under the lock for tempPos's video id and returns on the first match.
     */
    private void addResumeBean(int currentPos, int tempPos) {
        if (tempPos < 0 || tempPos >= listVideoAdapter.videoList.size()) return;
        if (currentPos != -1) {
            int videoId = listVideoAdapter.videoList.get(tempPos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                    if (Objects.equals(bean.getKey(), String.valueOf(videoId))) {
                        return;
                    }
                }
            }
        }
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        // -1 is MATCH_PARENT in both directions, so the list fills the refresh layout that drags
        // it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * 回答答题
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean answerCorrect, boolean isNotImmediate, boolean playAnswer) {
        // Chooses between the first two answers: index 0 when the first option is flagged correct,
        // otherwise index 1. For example, a first option that is not correct gives correct = true
        // and selects index 1. answerCorrect plays no part in this choice.
        boolean correct = !videoShowBean.getAnswerVos().get(0).isCorrect();
        VideoShowBean.AnswerVosBean answerVocabBean = videoShowBean.getAnswerVos().get(correct ? 1 : 0);
        answerVocabBean.select();

        // The action bean is built for waitPlayVideoPos, the position last set by enterVideo, not
        // for the answered item.
        getVideoActionBean(waitPlayVideoPos, new ResultCallback4<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean actionBean) {
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from EventBus, releases the shared player and destroys the adapter, so
        // detaching ends this view's playback.
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * 从缓存中取历史数据
     */
    private void getData() {
        // The cached list is read only when the init bean enabled isSaveList. It holds the
        // unanswered tail written by setNonAnswerListSp.
        if (isSaveList) {
            String oldVideoList = PreferenceStore.getConfigStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            if (!TextUtils.isEmpty(oldVideoList)) {
                List<VideoShowBean> beanList = JSON.parseArray(oldVideoList, VideoShowBean.class);
                if (beanList != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    beanList.size();
                    // Cached items go in at position 0, before any network data, and the adapter
                    // then gets a chance to add an info ad.
                    listVideoAdapter.videoList.addAll(beanList);
                    listVideoAdapter.notifyItemRangeInserted(0, beanList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        // Fresh data is requested only when the cache gave nothing, for example when isSaveList is
        // false or the stored string is empty.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            // The copy is made under the lock, so the caller gets a stable array while
            // saveRecentVideoIds may be appending.
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * Moves one page relative to mCurPos, and nextPage wins when both flags are set. selectPos
     * only goes into the message string. scrollToPosByCmd does the range check, so stepping past
     * either end does nothing.
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * Walks back from pos - 1, counts unanswered type 1 entries and stops at the first answered
     * one. For example, with pos 10 and answerInterval 2, unanswered type 1 items at 9 and 7 and
     * an answered one at 5: skipCount reaches 2 at index 7, result becomes 8, and index 5 breaks
     * the loop. The result is returned as 8. -1 means the threshold was never reached.
     */
    private int getReturnPos(int pos) {
        int result = -1;
        int skipCount = 0;

        for (int i = pos - 1; i >= 0; i--) {
            VideoShowBean bean = listVideoAdapter.videoList.get(i);

            if (bean.getType() == 1) {
                // 遇到已回答的条目，直接退出循环
                if (bean.isAlreadyAnswer()) {
                    break;
                }

                // 未回答，累加计数器
                skipCount++;
                if (skipCount >= answerInterval) {
                    // The result is pos minus the count, not the index where the count was
                    // reached, and later matches keep moving it lower.
                    result = pos - skipCount;
                }
            }
        }

        return result;
    }

    private void getVideoActionBean(final int position, ResultCallback4<VideoActionBean> callback) {

        // The bean arrives through getVideoOrder, so the callback runs at once when the order is
        // known or the position is out of range. Otherwise it is queued in waitgetVideoOrder under
        // the position.
        getVideoOrder(position, new ResultCallback4<Long>() {
            @Override
            public void onResult(Long order) {
                // A negative position is clamped to 0. A position past the end leaves videoText
                // empty and hasAd null.
                int tempPos = position < 0 ? 0 : position;
                Boolean hasAd = null;
                String actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                String sourceText = StringDecoder.decode(new byte[]{}, new byte[]{});
                String videoText = "";
                if (tempPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(tempPos);
                    videoText = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }
                // videoText fills two of the constructor's arguments.
                VideoActionBean actionBean = new VideoActionBean(actionText, videoText, sourceText, videoText, order, hasAd);
                callback.onResult(actionBean);
            }
        });
    }

    private void getVideoOrder(int position, ResultCallback4<Long> runnable) {
        // An out-of-range position resolves at once with order 0 instead of being queued.
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            runnable.onResult((long) 0);
            return;
        }

        synchronized (alreadyResumeVideoIdLock) {
            // When the list is at 100, the oldest record is evicted before the lookup, so the
            // lookup can miss a video whose record was just dropped.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }

            final int videoId = listVideoAdapter.videoList.get(position).getExamId();
            AlreadyResumeVideoBean foundBean = null;
            for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                if (Objects.equals(bean.getKey(), String.valueOf(videoId))) {
                    // 找到已记录的条目
                    foundBean = bean;
                    break;
                }
            }
            // With no record, the callback is queued under the position. A missing map entry, or
            // one holding null, is replaced with a new list first.
            if (foundBean == null) {
                List<ResultCallback4<Long>> list;
                if (!waitgetVideoOrder.containsKey(position)) {
                    list = new ArrayList<>();
                    waitgetVideoOrder.put(position, list);
                } else {
                    list = waitgetVideoOrder.get(position);
                    if (list == null) {
                        list = new ArrayList<>();
                        waitgetVideoOrder.put(position, list);
                    }
                }
                list.add(runnable);
            } else {
                // A known video resolves synchronously with its stored order, while the lock is
                // still held.
                runnable.onResult(foundBean.getOrder());
            }
        }
    }

    private void initMyVideoView() {
        //step0：初始化播放器参数
        VideoViewConfig config = VideoViewConfig.newBuilder()
                //使用使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                //启用日志
                .setLogEnabled(FeatureFlags.isPushEnabled())
                .build();
        // The config is global through VideoViewManager, so it is set before the MyVideoView is
        // built.
        VideoViewManager.setConfig(config);

        //step1：创建MyVideoView
        mVideoView = new MyVideoView<AndroidMediaPlayer>(getContext());
        //设置布局
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //设置比例
        mVideoView.setScreenScaleType(6);
        //设置不循环播放
        mVideoView.setLooping(false);
        //设置监听
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        // The controller receives each page's control view in startPlayVideo.
        mController = new TikTokController(getContext());
        //设置控制器
        mVideoView.setVideoController(mController);

    }

    /**
     * 设置下拉刷新
     */
    private void initRefreshLayout() {
        // A pull triggers a full reload. initView has already disabled the gesture, so this fires
        // only after something calls setEnabled(true).
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    private void initRecyclerView(@NonNull VideoInitBean bean) {
        addRecyclerView();
        VideoRecyclerView thiz = this;

        listVideoAdapter = new ListVideoAdapter(getContext(), bean);
        // Answer clicks inside items are routed back to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, answerCorrect, isNotImmediate, playAnswer) -> {
            thiz.callBackVideoAnswerToWebView(videoShowBean, answerCorrect, isNotImmediate, playAnswer);
        });

        // The vertical paging manager reports page selections and init completion back to this
        // view.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initView(@NonNull WebView web, @NonNull VideoInitBean bean) {
        // Config fields are copied before initRecyclerView and getData, because getData reads
        // isSaveList. initRecyclerView must come before getData, which fills listVideoAdapter.
        webView = web;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + bean;

        answerInterval = bean.getAnswerInterval();
        isNewly = bean.isNewly();
        isSaveList = bean.isSaveList();

        // 设置禁用下拉刷新
        setEnabled(false);
        initRecyclerView(bean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    private boolean isAlreadyResumeVideoId(int tempPos) {
        // An out-of-range position reports false without taking the lock.
        if (tempPos < 0 || tempPos >= listVideoAdapter.videoList.size()) return false;
        final int videoId = listVideoAdapter.videoList.get(tempPos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(videoId);
        }
    }

    /**
     * 初次进入或视频翻页时
     */
    private void onPageChanged(int currentPos, int tempPos, boolean isNotImmediate) {

        // 视频真正出现的时候才添加
        addResumeBean(currentPos, tempPos);

        // 进入的时候为空进入
        if (currentPos == 0 && tempPos == 0) {
            enterVideo(mCurPos);
        }

        // The same page needs no further update, so mCurPos is left as it is.
        if (currentPos == tempPos) {
            return;
        }

        // On first entry (currentPos -1), no leave action is built for the previous page.
        if (currentPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback4<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean actionBean) {
                }
            });
        }
        // mCurPos moves only here, after the leave handling, so the code above still sees the old
        // page.
        mCurPos = tempPos;
        enterVideo(mCurPos);
    }

    /**
     * 下拉刷新结束
     */
    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * 页面选择
     */
    private void pageSelect(boolean isNext, int tempPos) {
        // isNotImmediate is read from the outgoing page's finger guide before that page is paused,
        // then handed to the new page.
        boolean isNotImmediate = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempPos;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                isNotImmediate = videoViewHolder.isShowFinger();
            }

        }
        // The old page is paused before the new one resumes, so the shared player is released
        // before startPlayVideo moves it.
        pausePage(mCurPos, true);
        resumePage(tempPos, true, isNotImmediate);
    }

    /**
     * 暂停页面
     */
    private void pausePage(int pausePos, boolean isPageChange) {
        if (pausePos >= listVideoAdapter.videoList.size()) return;
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        // The player is paused only when the position has a bound VideoViewHolder. Other item
        // types are left alone.
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            videoViewHolder.onPause(isPageChange);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            // Removes up to answerInterval of the newest records, walking from the tail. For
            // example, an interval of 3 with 5 records leaves the 2 oldest.
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            int count = 0;
            while (count < answerInterval && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
                count++;
            }
        }
    }

    @Override
    public void onPageSelected(boolean isNext, int tempPos, boolean needLoadMore) {
        // Reselecting the current page is ignored, and needLoadMore is then not acted on either.
        if (mCurPos == tempPos) return;
        pageSelect(isNext, tempPos);
        if (needLoadMore) {
            requestData(false);
        }
    }

    @Override
    public void onInitComplete() {
        // A scroll return resumes returnPos at once and shows the answer guide. Otherwise it waits
        // for component services to initialise and resumes page 0 on the main thread, which is
        // also when isLaunchStatus becomes true.
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getServices().whenInitialized(() -> ThreadHelper.postToMainThread(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only states -1, 3 and 5 are handled. States -1 and 3 clear waitPlayVideo once the bean
        // resolves, which can be later if its order is still queued.
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback4<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean actionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                // A page that starts playing while the host is paused is paused again right away.
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback4<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean actionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                // Resuming here goes through resumeVideo, so it has no effect while the video is
                // hidden.
                resumeVideo();
                break;
        }
    }

    @Override
    public void onPause() {
        isOnPause = true;
        // isPageChange false keeps the current page. The unanswered tail is then persisted.
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Ignored until onInitComplete's launch path has run.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    private void resumePage(int pos, boolean pageChanged, boolean isNotImmediate) {
        // The bound check uses mCurPos, not pos, so a pos past the end is left to the holder
        // lookup.
        if (mCurPos >= listVideoAdapter.videoList.size()) return;
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);


        if (viewHolder instanceof VideoViewHolder) {
            // A page change rebinds the item and restarts the shared player in it. Otherwise the
            // existing playback resumes.
            if (pageChanged) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                videoViewHolder.onResume(pageChanged);
                startPlayVideo(pos);
            } else {
                resumeVideo();
            }
        }

        // onPageChanged runs even when no VideoViewHolder was found, so mCurPos still advances.
        if (pageChanged) {
            onPageChanged(mCurPos, pos, isNotImmediate);
        }
    }

    private void resumeVideo() {
        // A hidden video stays paused even when a state or lifecycle callback asks to resume.
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    /**
     * @param isRefresh 是否刷新视频数据
     */
    public void requestData(boolean isRefresh) {
        // A call made while a request is in flight is dropped, not queued. For example, a pull
        // refresh during a load-more does nothing.
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().requestDefaultParams(new Callbacks3.SuccessCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject json) {
                    isNewly = false;
                    NextGroupResp resp = JSON.parseObject(String.valueOf(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))), NextGroupResp.class);
                    // An empty or unparseable batch only ends the refresh indicator and leaves the
                    // list untouched.
                    if (null == resp || null == resp.getVideoExamVos() || resp.getVideoExamVos().isEmpty()) {
                        ThreadHelper.postToMainThread(() -> completeRefresh(isRefresh));
                    } else {

                        // A refresh trims the video cache and replaces the list through setData. A
                        // load-more appends instead.
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                boolean isNotImmediate = false;
                                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (viewHolder instanceof VideoViewHolder) {
                                    VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                                    isNotImmediate = videoViewHolder.isShowFinger();
                                }

                                getVideoActionBean(waitPlayVideoPos, new ResultCallback4<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean actionBean) {
                                    }
                                });
                            }
                            VideoCacheProxy.getInstance(getContext()).trimCache();
                            ThreadHelper.postToMainThread(() -> updateList(resp));
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The size is taken on the callback thread and used as the insert
                            // start once appendList runs on the main thread.
                            int size = listVideoAdapter.videoList.size();
                            ThreadHelper.postToMainThread(() -> appendList(resp, size));
                        }
                        // Runs on the callback thread straight away, before the posted list
                        // update.
                        saveRecentVideoIds(resp.getVideoExamVos());
                    }
                    // Cleared before the posted UI updates run, so a new request can start while
                    // the previous list change is still pending.
                    isRequestData = false;

                }

                private void updateList(NextGroupResp resp) {
                    listVideoAdapter.setData(resp.getVideoExamVos());
                    onRefreshComplete();
                }

                private void completeRefresh(boolean isRefresh) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                }

                private void appendList(NextGroupResp nextGroupResp, int sizeBefore) {
                    listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                    listVideoAdapter.notifyItemRangeInserted(sizeBefore, nextGroupResp.getVideoExamVos().size());
                }
            }, new Callbacks3.ErrorCallback() {
                @Override
                public void onError(VolleyError volleyError) {
                    // Clears the guard, then on the main thread stops the indicator (refresh calls
                    // only) and shows the error message as a toast.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    volleyError.getMessage();
                    ThreadHelper.postToMainThread(() -> handleError(isRefresh, volleyError));
                }

                private void handleError(boolean isRefresh, VolleyError volleyError) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                    ToastHelper.showToast(getContext(), volleyError.getMessage());
                }
            });
        } catch (Exception e) {
            // An exception while issuing the request also clears the guard and stops the refresh
            // indicator.
            e.printStackTrace();
            isRequestData = false;
            ThreadHelper.postToMainThread(() -> onRefreshComplete());
        }

    }


    /**
     * 保存下一批的ids
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoShowBeanList) {
        // Ids are appended in batch order, and at 100 the oldest is evicted before each add. For
        // example, 98 stored plus 5 new reaches 100 after two adds, then evicts three for the last
        // three.
        synchronized (recentVideoIdLock) {
            for (VideoShowBean bean : videoShowBeanList) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(bean.getExamId());
            }
        }
    }

    /**
     * 保存列表至缓存
     */
    private void saveVideoMessage() {
        PreferenceStore config = PreferenceStore.getConfigStore(AppHelper.getApplication());
        // Writes go to the store first, and commit2 then persists them.
        setNonAnswerListSp(config);
        config.commit2();
    }

    private void scrollToPosByCmd(int tempPos, boolean smoothScroll) {
        // Rejects the current page and any target outside 0 to getItemCount() - 1.
        if (mCurPos == tempPos || tempPos < 0 || tempPos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tempPos;
            return;
        }

        boolean isNotImmediate = false;
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            isNotImmediate = videoViewHolder.isShowFinger();
        }

        // resumePage runs right after the scroll call, so playback starts only if the target
        // already has a bound holder. onPageChanged moves mCurPos either way.
        pausePage(mCurPos, true);
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(tempPos);
        } else {
            mRecyclerView.scrollToPosition(tempPos);
        }
        resumePage(tempPos, true, isNotImmediate);

        // 请求下一组数据
        if (tempPos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    private void setNonAnswerListSp(PreferenceStore config) {
        // An empty list returns without writing, so an earlier cached value stays.
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) return;
        LinkedList<VideoShowBean> oldVideoShowBeanList = new LinkedList<>();

        int pos = Math.max(mCurPos, 0);
        if (isSaveList) {
            // Walks back from the list end down to the current page and stops at the first
            // answered item. Type 1 entries are kept in their original order through addFirst. For
            // example, with pos 5 and 10 items where item 7 is answered, only items 8 and 9 are
            // considered.
            for (int i = listVideoAdapter.videoList.size() - 1; i >= pos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    oldVideoShowBeanList.addFirst(listVideoAdapter.videoList.get(i));
                }
            }

            if (oldVideoShowBeanList.isEmpty()) {
                // An empty result stores an empty string, which getData treats as nothing cached.
                config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String oldVideoShowBeanListString = JSON.toJSONString(oldVideoShowBeanList);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + oldVideoShowBeanListString;
                config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oldVideoShowBeanListString);
            }
        }
    }

    /**
     * 开始播放指定位置的视频
     */

    private void startPlayVideo(int position) {
        // An empty list returns before any holder lookup.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            //把列表中预先实例化的MyVideoView添加到item布局中，开始播放
            mVideoView.release();
            PlayerBinder.removeFromParent(mVideoView);

            VideoShowBean videoBean = listVideoAdapter.videoList.get(position);
            String src_url = videoBean.getPlayUrl();
            // Playback goes through the cache proxy URL, and the source URL is kept as the origin.
            String proxyUrl = VideoCacheProxy.getInstance(getContext()).getProxyUrl(src_url);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyUrl;

            mVideoView.setUrl(proxyUrl);
            mVideoView.setOriginUrl(videoBean.getPlayUrl());
            // The item's control view joins the controller, then the player goes in at index 0,
            // beneath the item's other children.
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * 重置问答页面答案
     */
    @Override
    public void resetVideoAnswer() {
        // Acts only on the current page's holder.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    /**
     * 设置视频是否展示
     */
    @Override
    public void setVideoShow(boolean isShow) {
        // The flag is stored before the pause or resume, so resumeVideo honours the new value.
        isVideoShow = isShow;
        if (isShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    /**
     * 视频问答开关
     */
    @Override
    public void videoCanAnswer(boolean canAnswer) {
        // The adapter holds the answer switch for all items.
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    /**
     * 视频问答引导
     */
    @Override
    public void videoGuideAnswer(boolean showGuide) {
        // Shows or hides the guide on the current page only. Other item types are ignored.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (showGuide) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        // Host commands go through the same relative navigation as pageSelectByCmd.
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    @Override
    public void onInfoRenderingStart() {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Marks tempPos as waiting to play once its order resolves. If the order is queued,
     * waitPlayVideo and waitPlayVideoPos stay unchanged until then.
     */
    private void enterVideo(int tempPos) {
        getVideoActionBean(tempPos, new ResultCallback4<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean actionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = tempPos;

            }
        });
    }


}
