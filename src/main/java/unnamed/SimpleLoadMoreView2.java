/*
 * Load-more footer that supplies its own layout and view ids. It also overrides the no-more-data
 * and failure texts before the parent binds the footer state.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView2 extends PromptLoadMoreView {
    /**
     * 无更多数据的提示文案
     */
    private String noMoreData;

    /**
     * 加载失败的提示文案
     */
    private String failPrompt2;


    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
    public void convert(BaseViewHolder holder) {
        // Each text is set only when non-empty, otherwise the layout's own text stays. The failure
        // text gets a decoded suffix appended.
        if (!TextUtils.isEmpty(noMoreData)) {
            holder.setText(R.id.tv_no_more_data, noMoreData);
        }

        if (!TextUtils.isEmpty(failPrompt2)) {
            holder.setText(R.id.tv_fail_prompt, failPrompt2 + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        super.convert(holder);
    }

    /**
     * The setters only store the text, which shows on the next convert call.
     */
    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreData = noMoreDataText;
    }


    @Override
    public void setFailPrompt(String failPrompt) {
        this.failPrompt2 = failPrompt;
    }
}
