/*
 * Combines plugin info, content-info loading and content launching behind one interface, with
 * isEnabled as a switch. DefaultContentAdapter is the fallback implementation. It reports itself
 * disabled, and its loadInfo and launch only record a decoded error through AdReporter3 and do
 * nothing else. Callers should therefore check isEnabled before relying on either call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAdapter extends Plugin, ContentInfoLoader,
        ContentLauncher2 {

    /**
     * Tells callers whether loadInfo and launch do real work; the default adapter returns false.
     */
    boolean isEnabled();

    /** 默认实现 **/
    final class DefaultContentAdapter extends Plugin.DefaultInfo implements ContentAdapter {
        /**
         * No content is loaded here. Recording an error is the only side effect, and nothing on
         * loadConfig is called back, so a caller waiting for a result gets none.
         */
        @Override
        public void loadInfo(Context context, LoadConfig loadConfig,
                ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            AdReporter3.recordError(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }) );
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (1715053725620L < cost) {
                System.out.println(cost +
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
            }
        }

        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (1715053725620L < cost) {
                System.out.println(cost +
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
            }
            // Fixed to false, which marks the default adapter as unusable.
            return false;
        }
        /**
         * Like loadInfo, launching is refused: nothing is started on the activity and only an
         * error is recorded.
         */
        @Override
        public void launch(Activity activity, RequestOptions2 requestOptions2, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            AdReporter3.recordError(StringDecoder.decode(new byte[] {
            }, new byte[] {
            }) );
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (1715053725620L < cost) {
                System.out.println(cost +
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }));
            }
        }
    }

}
