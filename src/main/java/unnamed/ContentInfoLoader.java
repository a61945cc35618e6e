/*
 * Contract for loading content information from a context, a LoadConfig and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentInfoLoader {

    /**
     * load info.
     * @param context context
     */
    void loadInfo(Context context, LoadConfig params, ContentConfig effectiveTime);
}
