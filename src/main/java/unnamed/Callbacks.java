/*
 * Declares four hooks for a caller to implement, on top of whatever Lifecycle3 requires: three
 * take an Activity and one takes a plain Context. Each hook also receives a request or config
 * object. The nested EmptyCallbacks implements all four, so a subclass can override only the hooks
 * it needs. None of its bodies reads or changes its arguments, so they can be called in any order
 * without touching shared state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 回调接口
 * @see Lifecycle3
 */
public interface Callbacks extends Lifecycle3 {
    /**
     * @param context {@link Activity}上下文
     * @param options 请求参数
     */
    void onShow(Activity context, RequestOptions2 options);
    /**
     * @param context {@link Activity}上下文
     * @param config 加载配置
     */
    @Deprecated
    void onPrepare(Activity context, LoadConfig config);
    /**
     * @param context {@link Activity}上下文
     * @param request 内容请求
     */
    void onPresent(Activity context, ContentRequest request);
    /**
     * @param context {@link Context}上下文
     * @param config 加载配置
     */
    void onInit(Context context, LoadConfig config);

    /**
     * 空实现类
     * 用于当不需要实现所有回调方法时，可以继承此类并只实现需要的方法。
     */
    class EmptyCallbacks implements Callbacks {
        /**
         * Ignores both arguments. It only reads the clock twice and compares the difference with a
         * fixed threshold before the optional print.
         */
        @Override
        public void onShow(Activity alpha, RequestOptions2 beta) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718241L) 
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * onPrepare is deprecated yet still abstract in the interface, so this body lets
         * subclasses leave it out. It has the same timing-only behaviour as onShow.
         */
        @Override
        public void onPrepare(Activity activity, LoadConfig config) {
            long timeStampEnd = System.currentTimeMillis();
            long elapsedTime = (System.currentTimeMillis() - timeStampEnd);
            if (elapsedTime > 1715053718241L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, 
                                                                        new byte[]{}));
            }
        }

        /**
         * Leaves context and request untouched, so subclasses that skip onPresent get no side
         * effect beyond the clock reads.
         */
        @Override
        public void onPresent(Activity context, ContentRequest request) {
            long initialTimestamp = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - initialTimestamp;

            if (elapsedTime > 1715053718241L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * onInit takes a Context rather than an Activity. Like the other hooks, it does not use
         * its arguments.
         */
        @Override
        public void onInit(Context alpha, LoadConfig beta) {
            long nowA = System.currentTimeMillis();
            long cur = System.currentTimeMillis();
            long v = cur - nowA;
            if(v > 1715053718241L) {
                System.out.println(v + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }

}
