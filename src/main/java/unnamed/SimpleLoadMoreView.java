/*
 * Load-more footer for the adapter library's LoadMoreView: it names a fixed layout and its
 * loading, failure and end views, then fills in their texts on each bind. Default texts come from
 * StringDecoder.decode, and the two setters let callers override the end and failure texts, which
 * take effect on the next convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 通用的加载更多样式
 */
public class SimpleLoadMoreView extends LoadMoreView {

    private String noMoreDataText;
    private String failPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        //设置默认的文本
        baseViewHolder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int failPromptId = R.id.tv_fail_prompt;
        baseViewHolder.setText(failPromptId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int noMoreId = R.id.tv_no_more_data;
        baseViewHolder.setText(noMoreId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            baseViewHolder.setText(noMoreId, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            baseViewHolder.setText(failPromptId, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(baseViewHolder);
    }

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
