package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

/** Hands the loaded news channel list to the news tab. */
public final class ListResultCallback implements Invokable {

    public final TabBaiduNewsFragment fragment;

    public ListResultCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-list argument throws ClassCastException; null reaches the fragment as is.
        List newsChannels = (List) object;
        fragment.onChannelsLoaded(newsChannels);
        return null;
    }
}
