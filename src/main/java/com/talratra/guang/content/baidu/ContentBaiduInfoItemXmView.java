/*
 * Hosts ad content inside a list row, keeping one AdPresenter for each TextSource it has shown so
 * a recycled row reuses the presenter for the same ad. showAd hides the other children and asks
 * the presenter to load again. release frees all cached presenters when the fragment is destroyed.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdPresenter;
import unnamed.ContentSource;
import unnamed.StringDecoder;
import unnamed.TextSource;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

	/**
	 * Cache keyed by the ad row; it grows as the recycled view is bound to different ads until
	 * release.
	 */
	private Map<ContentSource, AdPresenter> itemViews = new HashMap<>();
	private OnCloseListener closeListener;

	public ContentBaiduInfoItemXmView(Context context) {
		this(context, null);
	}

	public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void showAd(final TextSource data) {
		long time = System.currentTimeMillis();
		if (data == null) {
			long time2 = System.currentTimeMillis() - time;
			if(time2>1715053718234L){
				System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		ContentBaiduInfoItemXmView itemView = this;
		AdPresenter adPresenter = itemViews.get(data);
		if (adPresenter == null) {
			adPresenter = new AdPresenter(itemView, data);
			// The listener is copied only when a presenter is created, so a later setCloseListener
			// does not reach presenters already cached.
			adPresenter.setCloseListener(closeListener);
			itemViews.put(data, adPresenter);
		}
		View adView = adPresenter.getAdView();
		for (int i = 0; i < itemView.getChildCount(); i++) {
			View view = itemView.getChildAt(i);
			// Every child except the ad view is made invisible rather than gone, so those children
			// still take up layout space.
			if (adView != view && view != null && view.getVisibility() != View.INVISIBLE) {
				view.setVisibility(View.INVISIBLE);
			}
		}
		// Called on every bind, including reuse of a cached presenter, so the ad is requested
		// again each time the row is shown.
		adPresenter.retryLoadAd();
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718235L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public void setCloseListener(OnCloseListener listener) {
		long time = System.currentTimeMillis();
		closeListener = listener;
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718234L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public void release() {
		long time = System.currentTimeMillis();
		if (itemViews != null) {
			Set<ContentSource> datas = itemViews.keySet();
			for (ContentSource data : datas) {
				AdPresenter presenter = itemViews.get(data);
				if (presenter != null) {
					presenter.release();
				}
			}
			itemViews.clear();
			// After this the map is null, so showAd may only be called on a view that has not been
			// released.
			itemViews = null;
		}
		closeListener = null;
		long time2 = System.currentTimeMillis() - time;
		if(time2>1715053718235L){
			System.out.println(time2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public interface OnCloseListener {
		/**
		 * Receives the ad row being closed; the fragment removes that row from its data and
		 * refreshes the adapter.
		 */
		void onClose(ContentSource source);
	}

}
