/*
 * Delivers request results to an UpdateCallback by wrapping the call in a Runnable handed to
 * HandlerUtils.postToMainThreadAlways, so the caller returns without waiting for the callback to
 * run.
 */
package unnamed;

/**
 * 回调的帮助类
 *
 */
public class CallbackHelper {

    /**
     * A null callback means nothing is posted and the result is dropped; otherwise the same data
     * reference is captured and given to onSuccess when the Runnable runs.
     */
    public static <T> void notifySuccess(UpdateCallback<T> callback, T dualAJsonBeanData) {
        long checkRequest = System.currentTimeMillis();
        // 请求结果返回
        if (callback != null) {
            HandlerUtils.postToMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    long checkRequest = System.currentTimeMillis();
                    // onSuccess runs inside the posted Runnable, not on the caller's stack, so an
                    // exception it throws never reaches notifySuccess.
                    callback.onSuccess(dualAJsonBeanData);
                    long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719295L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719295L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Takes a raw UpdateCallback, so a callback of any type can receive the error text through
     * onFailure; a null callback likewise posts nothing.
     */
    public static void notifyError(UpdateCallback callback, String errorMessage) {
        long checkRequest = System.currentTimeMillis();
        // 请求结果返回
        if (callback != null) {
            HandlerUtils.postToMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    long checkRequest = System.currentTimeMillis();callback.onFailure(errorMessage);
                    long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719295L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719295L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
