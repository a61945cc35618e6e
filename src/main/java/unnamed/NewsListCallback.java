package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

/**
 * Adapts a one-argument Invokable call into the fragment's onChannelsLoaded, passing the argument
 * on as a raw List and returning null.
 */
public final class NewsListCallback implements Invokable {

    public final TabBaiduNewsFragment4 fragment;

    public NewsListCallback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-List argument throws ClassCastException here; null passes through to the fragment.
        List newsChannels = (List) object;
        fragment.onChannelsLoaded(newsChannels);
        return null;
    }
}
