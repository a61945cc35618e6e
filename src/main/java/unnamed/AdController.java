/*
 * Declares the contract for an ad view: build its view, bind parameters, show images with a result
 * reported through ResultListener, receive load, error and click callbacks, and destroy; Playback
 * declares start, stop, pause and resume.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface AdController {

    interface Playback {

        void start();

        void stop();

        void pause();

        void resume();
    }

    interface ResultListener {
        void reportResult(int resultCode);
    }

    void showAd(View container, List<String> imgList, int bitmapIndex, int bitmapIndex2,
                ResultListener listener, Map<String, Object> tag);

    View createView(ViewGroup container);

    void bindParams(Map<String, Object> params);

    void onAdLoaded(Map<String, Object> params);

    /**
     * params is marked Nullable here and for clicks, so implementations must check it before
     * reading.
     */
    void onAdError(int errCode, @Nullable Map<String, Object> params);

    void onAdClick(@Nullable Map<String, Object> params);

    void destroy();
}
