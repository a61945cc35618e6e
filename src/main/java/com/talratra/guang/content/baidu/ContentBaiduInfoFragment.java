/*
 * Shows a feed list that loads content through an SDK and inserts an ad row after every third
 * content item. initView finds the load view and hides it, then initData reads the content
 * position id from the arguments, builds the adapter and row list and calls initSetup, which
 * starts loadData and wires the refresh, load-more and click listeners. The SDK calls back
 * onLoaded with a loader and channels, and only the first channel is then loaded. onLoadedContent
 * appends wrapped items and ad rows to mInfoData and pushes it to the adapter. The error callbacks
 * reset the footer.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContentFragmentFactory;
import unnamed.ContentInfo2;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadListener;
import unnamed.ContentSource;
import unnamed.DelegatingContentInfo;
import unnamed.LoadConfig;
import unnamed.LoadStateListener;
import unnamed.LoadingHost;
import unnamed.SdkBootstrap;
import unnamed.StringDecoder;
import unnamed.TextSource;
import unnamed.ToastUtils;
import unnamed.ViewUtils2;

/**
 * @description 信息流页面
 */
@SuppressWarnings("unused")
public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingHost, ContentLoadListener, ContentLoadCallback {

	/**
	 * 内容ID
	 */
	private String mContentId;

	/**
	 * 广告位ID
	 */
	private final static String[] XM_AD_POSITION = {

	};

	/**
	 * 满足条件添加广告
	 */
	private static final int BAIDU_COUNT = 3;

	/**
	 * 广告索引
	 */
	private int mAdIdIndex;

	/**
	 * 加载状态
	 */
	private LoadStateListener mPluginViewState;

	/**
	 * The list taken from mLoadView in initView; its adapter and click listener are set in
	 * initSetup.
	 */
	private ListView mRecyclerView;

	private ContentBaiduInfoLoadView mLoadView;

	private ContentBaiduInfoAdapter mAdapter;

	/**
	 * Rows in display order, mixing DelegatingContentInfo items and TextSource ad rows, handed
	 * whole to the adapter on each update.
	 */
	private List<ContentSource> mInfoData;

	/**
	 * 加载的频道，取第一个加载
	 */
	private List<String> mChannels;

	/**
	 * Content items added since the last ad row; it is kept across pages so the cadence carries
	 * over. For example, a 5-item page adds an ad after item 3 and leaves 2, so the next page's
	 * first item triggers the next ad.
	 */
	private int mCount = 0;

	/**
	 * Loader and channels saved from the SDK callback so that refresh and load-more can repeat the
	 * request.
	 */
	private ContentFragmentFactory mLoader;

	/**
	 * 初始化设置
	 */
	private void initSetup() {
		long time = System.currentTimeMillis();
		// Loading starts before the listeners are attached. This method uses mLoadView and
		// mRecyclerView, so initView must have run first.
		loadData();
		mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
			@Override
			public void onLoadMore() {
				long time = System.currentTimeMillis();
				// Repeats the last request with the saved loader and channels; before the first
				// SDK callback the channels are null and nothing is loaded.
				ContentBaiduInfoFragment.this.onLoaded(mLoader, mChannels);
				long time2 = System.currentTimeMillis() - time;
				if(time2>1715053718229L){
					System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
				}
			}

			@Override
			public void onRefresh() {
				long time = System.currentTimeMillis();
				// Resetting the counter restarts the ad cadence, because refresh clears the old
				// rows in onLoadedContent.
				mCount = 0;
				ContentBaiduInfoFragment.this.onLoaded(mLoader, mChannels);
				long time2 = System.currentTimeMillis() - time;
				if(time2>1715053718229L){
					System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
				}
			}
		});
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				long time = System.currentTimeMillis();
				// Positions at or past the data size, such as a footer row, are only tracked and
				// get no click handling.
				if (position >= mInfoData.size()) {
					SensorsDataAutoTrackHelper.trackListView(parent, view, position);
					long time2 = System.currentTimeMillis() - time;
					if(time2>1715053718229L){
						System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
					}
					return;
				}
				ContentSource data = mInfoData.get(position);
				// Only wrapped content items forward the click; ad rows do nothing here.
				if (data instanceof DelegatingContentInfo) {
					((DelegatingContentInfo) data).onClick(view);
				}
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
				long time2 = System.currentTimeMillis() - time;
				if(time2>1715053718229L){
					System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
				}
			}
		});
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		long time = System.currentTimeMillis();
		// Without a content position id no config is built and the SDK is never asked to prepare,
		// so no callbacks arrive.
		if (TextUtils.isEmpty(mContentId)) {
			long time2 = System.currentTimeMillis() - time;
			if(time2>1715053718230L){
				System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		// Registers this fragment as the loader, so the SDK reports back through onLoaded.
		LoadConfig config = LoadConfig.newBuilder(mContentId)
				.withLoader(this)
				.build();
		SdkBootstrap.getConfig().onPrepare(requireActivity(), config);
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public int getLayoutId() {
		long time = System.currentTimeMillis();
		int layoutId = R.layout.content_sdk_fragment_content_baidu;
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return layoutId;
	}

	@Override
	public void initData() {
		long time = System.currentTimeMillis();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The config is read from the arguments as a Serializable and used only if it is a
			// ContentConfig; otherwise mContentId stays null and loadData does nothing.
			Serializable obj = bundle.getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
			if (obj instanceof ContentConfig) {
				ContentConfig config = (ContentConfig) obj;
				mContentId = config.contentPosId;
				mAdIdIndex = 0;
			}
		}
		mAdapter = new ContentBaiduInfoAdapter();
		mInfoData = new ArrayList<>();
		initSetup();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void initView() {
		long time = System.currentTimeMillis();
		mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
		mRecyclerView = mLoadView.getListView();
		// Hidden until the first content callback shows it.
		ViewUtils2.hide(mLoadView);
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onDestroy() {
		long time = System.currentTimeMillis();
		//推出时释放对象
		if (mRecyclerView != null) {
			// Only the children currently attached to the list are visited, so ad views still held
			// elsewhere are not released here. Release runs before super.onDestroy.
			for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
				View view = mRecyclerView.getChildAt(i);
				if (view instanceof ContentBaiduInfoItemXmView) {
					((ContentBaiduInfoItemXmView) view).release();
				}
			}
		}
		super.onDestroy();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onLoaded(@NonNull ContentFragmentFactory loader, List<String> channels) {
		long time = System.currentTimeMillis();
		if (channels != mChannels) {
			mChannels = channels;
		}
		if (loader != mLoader) {
			mLoader = loader;
		}
		if (channels != null && !channels.isEmpty()) {
			// Only the first channel is requested, and this fragment receives the result through
			// onLoadedContent or onLoadedContentError.
			mLoader.loadContent(channels.get(0), this);
			long time2 = System.currentTimeMillis() - time;
			if(time2>1715053718230L){
				System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onLoadedContent(String channelName, List<ContentInfo2> infoList) {
		long time = System.currentTimeMillis();
		if (mPluginViewState != null) {
			mPluginViewState.changeLoading(4);
		}
		if (mAdapter != null) {
			ViewUtils2.show(mLoadView);
			// A refresh replaces the old rows, while load-more appends to them.
			if (mLoadView.isRefreshing()) {
				mInfoData.clear();
			}

			if (infoList != null && !infoList.isEmpty()) {
				for (int i = 0; i < infoList.size(); i++) {

					ContentInfo2 item = infoList.get(i);
					ContentSource sourceData = new DelegatingContentInfo(item);

					mInfoData.add(sourceData);

					//每三条信息展示一条广告
					mCount++;
					if (mCount == BAIDU_COUNT) {
						// Once the index reaches the end of the ad position array, it wraps back
						// to the start so the positions are used in turn.
						if (mAdIdIndex >= XM_AD_POSITION.length) {
							mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
						}
						TextSource xm_item = new TextSource(XM_AD_POSITION[mAdIdIndex++]);
						mInfoData.add(xm_item);
						mCount = 0;
					}
				}

				mAdapter.setCloseListener(new ContentBaiduInfoItemXmView.OnCloseListener() {
					@Override
					public void onClose(ContentSource source) {
						long time = System.currentTimeMillis();
						// Here this is the anonymous listener, so the lock is on the listener
						// object rather than on the fragment.
						synchronized (this) {
							if (source instanceof TextSource) {
								// The adapter is updated only if the row was really in the list,
								// so a repeated close does nothing.
								if (mInfoData.remove(source)) {
									mAdapter.setData(mInfoData);
									mAdapter.notifyDataSetChanged();
								}
							}
						}
						long time2 = System.currentTimeMillis() - time;
						if(time2>1715053718230L){
							System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
						}
					}
				});
				mAdapter.setData(mInfoData);
				mAdapter.notifyDataSetChanged();
			}
		}
		// Runs even when the list is empty or the adapter is null, so the refresh or load-more
		// state always ends.
		mLoadView.onLoadComplete();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onLoadedContentError(String errorMessage) {
		long time = System.currentTimeMillis();
		if (mLoadView.isRefreshing()) {
			// The message is shown only during a pull-to-refresh; a failed load-more only resets
			// the footer.
			ToastUtils.showText(requireContext(), errorMessage);
		}
		mLoadView.refreshFooter();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onLoadedError(String errorMessage) {
		long time = System.currentTimeMillis();
		if (mPluginViewState != null) {
			// This handles failure of the SDK preparation step, which differs from a failed
			// channel load.
			mPluginViewState.changeError(0);
		}
		mLoadView.refreshFooter();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void setLoading(LoadStateListener state) {
		long time = System.currentTimeMillis();
		// Saved for onLoadedContent and onLoadedError, which both skip the state update while it
		// is null.
		mPluginViewState = state;
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718230L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
