/*
 * Starts content for an activity from a request and its configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher {
    void launch(Activity activity, ContentRequest contentRequest, ContentConfig contentConfig);
}
