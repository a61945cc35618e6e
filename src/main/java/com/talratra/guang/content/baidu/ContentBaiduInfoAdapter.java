package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentSource;
import unnamed.DelegatingContentInfo;
import unnamed.TextSource;

/**
 * The Baidu news list: a news item shows in a {@link ContentBaiduInfoItemBaiduView}, an ad slot between them in a
 * {@link ContentBaiduInfoItemXmView} whose close removes it through the close listener.
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {

    /**
     * View types must stay below getViewTypeCount (2). ListView recycles by type, so each type
     * gets back only its own row views.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentSource> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnCloseListener closeListener;

    public void setData(List<ContentSource> items) {
        // The items are copied, so later changes to the caller's list don't reach the adapter.
        // Calling notifyDataSetChanged is left to the caller.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setCloseListener(ContentBaiduInfoItemXmView.OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentSource getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setData reorders items.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getView: a TextSource is an ad row and anything else is an info row.
        return getItem(position) instanceof TextSource ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentSource item = getItem(position);
        if (item instanceof TextSource) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // The listener is set again on every bind, so a recycled row always carries the
            // current one.
            view.setCloseListener(closeListener);
            view.showAd((TextSource) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Only DelegatingContentInfo items are bound. For other items the view keeps the contents
        // it already had.
        if (item instanceof DelegatingContentInfo) {
            view.bindItem((DelegatingContentInfo) item);
        }
        return view;
    }
}
