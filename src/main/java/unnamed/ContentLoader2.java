/*
 * Combines the Plugin and ContentLauncher2 contracts and nests one implementation. Its launch
 * records a decoded error message through LogUtil, times that call, and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends Plugin, ContentLauncher2 {

    final class ContentLoaderImpl extends Plugin.DefaultInfo implements ContentLoader2 {
        @Override
        public void launch(Activity activity, RequestOptions2 options, ContentConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            byte[] bytes3 = new byte[]{};
            byte[] bytes4 = new byte[]{};
            LogUtil.recordError(StringDecoder.decode(bytes3, bytes4));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053725621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
