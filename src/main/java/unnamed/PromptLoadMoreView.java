package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/** A load-more footer whose "no more data" and failure texts can be set. */
public abstract class PromptLoadMoreView extends LoadMoreView {

    /**
     * Setters only; the subclass decides where and when each text shows.
     */
    public abstract void setNoMoreDataText(String noMoreDataText);

    public abstract void setFailPrompt(String failPrompt);
}
