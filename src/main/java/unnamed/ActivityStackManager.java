/*
 * Process-wide singleton that keeps a stack of activities pushed and removed by its callers, plus
 * a separately set current activity that notifies an optional listener. Queries read the top entry
 * and the one below it, returning screen URLs from ScreenAutoTracker activities and titles from
 * BaseActivity ones. When nothing matches, the result is the empty string or null. clearStack
 * drops the stack, and the next pushActivity starts a new one.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {
    private static final String EMPTY = "";

    /**
     * Created eagerly; getInstance makes a new one only if this field is null.
     */
    private static ActivityStackManager INSTANCE = new ActivityStackManager();
    private ActivityChangeListener listener;
    private Stack<Activity> activityStack;

    /**
     * Set only through setCurrentActivity and independent of the stack contents.
     */
    private Activity currentActivity;

    private ActivityStackManager() {
        this.activityStack = new Stack<>();
    }

    public static ActivityStackManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityStackManager();
        }
        return INSTANCE;
    }

    /**
     * 将Activity从栈中移除
     */
    public void removeActivity(Activity activity) {
        // Removes the first matching occurrence anywhere in the stack, not only at the top.
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 设置当前的Activity
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            this.currentActivity = activity;
            if (listener != null) {
                listener.onActivityChanged();
            }
        }
    }


    /**
     * 获取当前屏幕自定义的名字
     */
    public String getCurrentScreenUrl() {
        if (activityStack != null && !activityStack.empty()) {
            // The top entry is read only when at least two activities are stacked, so with a
            // single activity this returns the empty string.
            if (activityStack.size() > 1) {
                Activity activity = activityStack.peek();
                if (activity instanceof ScreenAutoTracker) {
                    return ((ScreenAutoTracker) activity).getScreenUrl();
                }
            }
        }
        return EMPTY;
    }

    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.empty()) {
            if (activityStack.size() > 0) {
                return activityStack.peek();
            }
        }
        return null;
    }

    /**
     * 获取当前屏幕标题
     */
    public String getCurrentTitle() {
        if (activityStack != null && !activityStack.empty()) {
            if (activityStack.size() > 1) {
                Activity activity = activityStack.peek();
                if (activity instanceof BaseActivity) {
                    return activity.getTitle() != null ? (String) activity.getTitle() : "";
                }
            }
        }
        return EMPTY;
    }

    public void setListener(ActivityChangeListener listener) {
        this.listener = listener;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }


    /**
     * 获取上一屏幕标题
     */
    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty()) {
            if (activityStack.size() > 1) {
                // Index size - 2 is the entry just below the top; with three activities, for
                // example, it reads index 1.
                Activity activity = activityStack.get(activityStack.size() - 2);
                if (activity instanceof BaseActivity) {
                    return activity.getTitle() != null ? (String) activity.getTitle() : "";
                }
            }
        }
        return EMPTY;
    }

    /**
     * 清空栈
     */
    public void clearStack() {
        // Sets the stack to null instead of emptying it. Every reader checks for null, and
        // pushActivity creates a fresh stack.
        activityStack = null;
    }

    /**
     * 获取上一屏幕页面名称
     */
    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty()) {
            if (activityStack.size() > 1) {
                Activity activity = activityStack.get(activityStack.size() - 2);
                if (activity instanceof ScreenAutoTracker) {
                    return ((ScreenAutoTracker) activity).getScreenUrl();
                }
            }
        }
        return EMPTY;
    }

    public interface ActivityChangeListener {
        void onActivityChanged();
    }
}
