/*
 * Shows text through a single shared Toast that is created lazily inside work posted through
 * ThreadUtil.postToMainThread. The toast is then reused, so each later call only changes its text
 * and shows it again. makeToast and makeToastFromResource instead build fresh toasts that are
 * neither cached nor shown. On API level N_MR1, each toast created here is passed to
 * HookedToast2.hookHandler before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * toast
 *
 */

public class ToastUtils2 {
    /**
     * The shared toast. It is written only through cacheToast and read through getToast.
     */
    private static Toast toast;

    public static void showText(final Context context, final String text) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                // Double-checked creation, so only the first run builds the toast. It is built
                // with the application context rather than the context passed in.
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // The duration is fixed when the toast is created. Later messages keep
                            // LENGTH_LONG, even those from showTextWithDuration, unless that
                            // method created the toast first.
                            cacheToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                // android 7.1 的设备上需要对 toast 做额外处理
                                HookedToast2.hookHandler(ToastUtils2.getToast());
                            }
                        }
                    }
                }

                // Runs on every call, reusing the one toast with the new text.
                getToast().setText(text);
                getToast().show();
                long innerEndTime = System.currentTimeMillis();
                long innerCost = innerEndTime - innerStartTime;
                if (1715053719322L < innerCost) {
                    System.out.println(innerCost +
                            StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                }
            }
        }, false);
        // Measures only the time taken to post the runnable, not the display of the toast.
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    /**
     * Replaces the shared toast and returns the same object, so it can be used inline as in
     * showText.
     */
    public static Toast cacheToast(Toast t) {
        long startTime = System.currentTimeMillis();
        toast = t;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return t;
    }

    public static void showTextWithDuration(final Context context, final String text, final boolean longDuration) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getToast() == null) {
                            // longDuration matters only on the call that creates the toast; later
                            // calls keep its original duration.
                            cacheToast(Toast.makeText(context.getApplicationContext(), "",
                                    (longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                // android 7.1 的设备上需要对 toast 做额外处理
                                HookedToast2.hookHandler(ToastUtils2.getToast());
                            }
                        }
                    }
                }

                getToast().setText(text);
                getToast().show();
                long innerEndTime = System.currentTimeMillis();
                long innerCost = innerEndTime - innerStartTime;
                if (1715053719322L < innerCost) {
                    System.out.println(innerCost +
                            StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                }
            }
        }, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
    }

    /**
     * Unlike showText, the toast uses the context exactly as given, is not cached and is not
     * shown, so the caller must call show.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast t = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // android 7.1 的设备上需要对 toast 做额外处理
            HookedToast2.hookHandler(t);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return t;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // Resolves the string resource, then goes through makeToast so the N_MR1 handling still
        // applies.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return toast;
    }

    /**
     * A plain read of the static field. It stays null until showText or showTextWithDuration has
     * run its posted work, or until cacheToast is called.
     */
    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast target = toast;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (1715053719322L < cost) {
            System.out.println(cost +
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return target;
    }

}
