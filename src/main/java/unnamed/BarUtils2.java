/*
 * Each public method wraps a single StatusBarUtils call in the same timing pattern. It reads the
 * wall clock, delegates with its arguments unchanged, computes the elapsed milliseconds, and
 * prints a line only when that elapsed value exceeds a fixed threshold. Where the delegate returns
 * a value, it is handed back as is. The methods share no state and need no call order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 状态栏工具类
 */
public class BarUtils2 {

    //隐藏键盘
    public static void hideKeyboard(Context context, View view) {
        // The start time is wall-clock milliseconds, so a clock adjustment during the call can
        // shift the computed elapsed value.
        long enterTime =  System.currentTimeMillis();
        // The only work is handing context and view to StatusBarUtils.setViewHeightToStatusBar;
        // nothing else touches the keyboard here.
        StatusBarUtils.setViewHeightToStatusBar(context, view);
        long speedTime = System.currentTimeMillis() - enterTime;
        // The report runs only when the elapsed time is strictly greater than this constant; for
        // example, an elapsed 5 ms fails the test and nothing is printed.
        if (speedTime > 1715053719005L){
            // The printed line is the elapsed long as decimal text, followed by whatever
            // StringDecoder.decode returns for the two byte arrays.
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static int getNavigationBarHeight(Resources res) {
        long enterTime =  System.currentTimeMillis();
        // The height is held in temp so the timing check can finish before it is returned
        // unchanged.
        int temp = StatusBarUtils.getNavigationBarHeight(res);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return temp;
    }

    public static int getStatusBarHeight(Resources res) {
        long enterTime =  System.currentTimeMillis();
        int temp = StatusBarUtils.getStatusBarHeight(res);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return temp;
    }

    /**
     * @param window 设置状态栏透明
     */
    public static void fitWindow(Window window) {
        long enterTime =  System.currentTimeMillis();
        // The window is passed straight through; any change to its flags happens inside
        // StatusBarUtils.setTranslucentStatus.
        StatusBarUtils.setTranslucentStatus(window);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static void setStatusBarTransparent(Activity tActivity) {
        long enterTime =  System.currentTimeMillis();
        StatusBarUtils.setLightStatusBarIcons(tActivity);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static void setStatusBarStyle(@NonNull Activity activity, boolean isDarkStyle, int statusBarColor, int a) {
        long enterTime =  System.currentTimeMillis();
        // All four arguments, including the extra int a, are forwarded in the same order with no
        // checks here.
        StatusBarUtils.applyStatusBarStyle(activity, isDarkStyle, statusBarColor, a);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * @param activity 全屏
     */
    public static void setFullScreen(Activity activity) {
        long enterTime =  System.currentTimeMillis();
        StatusBarUtils.setTransparentStatusBar(activity);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static void setLightStatusBar(Activity mActivity, boolean isLightBar) {
        long enterTime =  System.currentTimeMillis();
        // The isLightBar flag is passed directly as the dark-mode argument of
        // setStatusBarDarkMode.
        StatusBarUtils.setStatusBarDarkMode(mActivity, isLightBar);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053719005L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
