package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A programmatic ad loader: its loaded ad may be taken from the cache by the controller. */
public abstract class ProgramAdLoader2 extends AdLoader {
    /**
     * Passes every argument to AdLoader as given; nothing is checked or changed here.
     */
    protected ProgramAdLoader2(Context context, BaseAdLoader parent, PositionConfigBean.PositionConfigItem config, AdListener4 listener, ViewState2 params, String tag) {
        super(context, parent, config, listener, params, tag);
    }
}
