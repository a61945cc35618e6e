/*
 * Supplies the INFO_BAIDU content type. loadContent starts a CpuContentLoader for one channel and
 * reports an event, and createFragment builds a BaiduInfoFragment whose arguments carry the shared
 * ContentConfig and the channel. Both paths share the ContentConfig and LoadConfig given to the
 * constructor. The context is used only by loadContent and is set to null by onDestroy, so a
 * loadContent call after onDestroy hands a null context to CpuContentLoader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentFragmentFactory {

    private final ContentConfig config;
    private final LoadConfig callbacks;
    /**
     * Not final because onDestroy sets it to null to drop the reference.
     */
    private Context context;
    private Map<String, CpuContentLoader> tasks;

    public BaiduContentProvider(Context context, LoadConfig callbacks, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.callbacks = callbacks;
    }

    @Override
    public ContentType getType() {
        long debugTemp = System.currentTimeMillis();
        ContentType temp = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    @Override
    public void loadContent(String channel, ContentLoadCallback listener) {
        long debugTemp = System.currentTimeMillis();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + channel);
        // A null or empty channel is logged as an error and ends the call. No load starts, no
        // event is reported, and the listener is never called.
        if (TextUtils.isEmpty(channel)) {
            LogUtil.printError(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - debugTemp;
            if (elapsed > 1715053725649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Each call builds a fresh request and loader and keeps neither, so two calls for the same
        // channel start two separate loads.
        CpuRequestBuilder baiduConfig = new CpuRequestBuilder(callbacks, config, channel);
        CpuContentLoader loader = new CpuContentLoader(context, baiduConfig, listener);
        loader.loadContent();
        // Reported on every call with a non-empty channel, whatever the load's later outcome.
        EventReport.newEvent(StringDecoder.decode(new byte[]{},new byte[]{})).withContent(config).report();
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String channel) {
        long debugTemp = System.currentTimeMillis();
        BaiduInfoFragment infoFragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The arguments are attached before loadInfo, so the config and channel are already on the
        // fragment when it receives the callbacks.
        bundle.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{},new byte[]{}), channel);
        infoFragment.setArguments(bundle);
        infoFragment.loadInfo(callbacks);
        EventReport.newEvent(StringDecoder.decode(new byte[]{},new byte[]{})).withContent(config).report();
        // AppActivity.canLpShowWhenLocked(true) is called only when the LoadConfig reports
        // enabled. Otherwise that static setting is left as it was.
        if (callbacks.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return infoFragment;
    }

    @Override
    public void onDestroy() {
        long debugTemp = System.currentTimeMillis();
        // The null check lets onDestroy run more than once without failing.
        if (this.tasks != null) {
            this.tasks.clear();
            this.tasks = null;
        }
        this.context = null;
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
