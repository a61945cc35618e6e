/*
 * Declares a content plugin that can also launch content, adding an isEnabled check on top of the
 * Plugin and ContentLauncher contracts. DefaultProvider is a default implementation whose launch
 * only records an error and whose isEnabled always returns false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentProvider extends Plugin, ContentLauncher {
    boolean isEnabled();

    /**
     * Takes its Plugin behaviour from Plugin.DefaultInfo and supplies only launch and isEnabled.
     */
    public static final class DefaultProvider extends Plugin.DefaultInfo implements ContentProvider {
        @Override
        public void launch(Activity context, ContentRequest request, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // Ignores all three arguments and records an error through LogUtil.
            LogUtil.recordError(Util.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725620L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725620L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            // Always returns false, whatever happens before it.
            return false;
        }
    }
}
