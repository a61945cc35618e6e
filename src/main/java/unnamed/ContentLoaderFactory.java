/*
 * Declares a plugin factory that builds a ContentFragmentFactory from a context, a load config and
 * a content config, and nests a default implementation. The default implementation times each of
 * its methods and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * ClassName: ContentLoaderFactory
 * <p/>
 * Description: 创建内容加载器的工厂
 */
public interface ContentLoaderFactory extends Plugin, ContentInfoLoader {
    ContentFragmentFactory createLoader(Context context, LoadConfig loadConfig, ContentConfig info);

    /**
     * 默认的工厂实现
     */
    final class DefaultContentLoaderFactory extends DefaultInfo implements ContentLoaderFactory {


        /**
         * Reads none of its arguments. It records one error through ErrorRecorder, then runs the
         * timing check.
         */
        @Override
        public void loadInfo(Context context, LoadConfig mConfig, ContentConfig info) {
            long now = System.currentTimeMillis();
            ErrorRecorder.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = (System.currentTimeMillis() - now);
            // loadInfo 的耗时
            if (costTime > 1715053725619L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Ignores all three arguments and builds a new DefaultContentFactory on every call, so
         * callers never share an instance.
         */
        @Override
        public ContentFragmentFactory createLoader(Context context, LoadConfig loadConfig, ContentConfig info) {
            long now = System.currentTimeMillis();
            // 此处采用空的实现
            ContentFragmentFactory factory = new ContentFragmentFactory.DefaultContentFactory();
            long costTime = (System.currentTimeMillis() - now);
            // createLoader 的耗时
            if (costTime > 1715053725619L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }
    }

}
