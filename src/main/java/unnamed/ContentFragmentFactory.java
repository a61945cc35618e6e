/*
 * Declares a factory that builds feed content Fragments from a config string and loads content
 * into a ContentLoadCallback, on top of the type and destroy methods from ContentDelegate;
 * DefaultContentFactory is a fallback whose methods return placeholder results.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 信息流内容片段工厂接口
 */
public interface ContentFragmentFactory extends ContentDelegate {
    /**
     * 创建内容片段
     *
     * @param config 配置信息
     * @return 内容片段
     */
    Fragment createFragment(String config);

    /**
     * 加载内容
     *
     * @param config   配置信息
     * @param callback 回调接口
     */
    void loadContent(String config, ContentLoadCallback callback);


    /**
     * 默认内容片段工厂
     */
    final class DefaultContentFactory implements ContentFragmentFactory {
        /**
         * Always reports UNKNOWN, whatever the state of the factory.
         */
        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053725615L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        /**
         * Ignores both arguments and never calls the callback, so a caller waiting on
         * onLoadedContent or onLoadedContentError hears neither.
         */
        @Override
        public void loadContent(String str, ContentLoadCallback contentLoadCallback) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053725615L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns a new blank Fragment on each call with no arguments set; the config string is
         * not read.
         */
        @Override
        public Fragment createFragment(String str) {
            long startTime = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053725615L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        /**
         * The default factory holds no resources, so there is nothing to release here.
         */
        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053725615L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
