package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 处理与指定Activity相关的广告事件跟踪逻辑，通过Activity的生命周期回调进行处理，管理代理布局
 */
public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityAdTracker instance;
    private float lastX;
    private float lastY;
    private boolean touchStationary;
    private final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
    public HashSet<String> shownActivities = new HashSet();
    private HashSet<String> matchedKeys = new HashSet();
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap();
    private ConcurrentHashMap<String, HashSet<String>> seenIds = new ConcurrentHashMap();

    private void clearActivityState(Activity activity) {
        long curTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        this.touchStationary = false;
        this.shownActivities.remove(name);

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static ActivityAdTracker getInstance() {
        long curTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdTracker.class) {
                if (instance == null) {
                    instance = new ActivityAdTracker();
                }
            }
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    private void wrapDecorViewInProxy(Activity activity) {
        long curTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        boolean needHandle = false;

        // 检查当前Activity是否命中任一规则
        for (ArrayList<String> rules : this.activityRules.values()) {
            if (rules != null) {
                for (String match : rules) {
                    if (activity.getLocalClassName().contains(match)) {
                        needHandle = true;
                        break;
                    }
                }
            }

            if (needHandle) {
                break;
            }
        }

        if (!needHandle) {
            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718911L) {
                System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (!this.shownActivities.contains(name)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decor = (ViewGroup)window.getDecorView();
                if (decor != null) {
                    ProxyAdFrameLayout adFrameLayout = new ProxyAdFrameLayout(activity);

                    for(int i = decor.getChildCount() - 1; i >= 0; --i) {
                        View child = decor.getChildAt(i);
                        if (child != null) {
                            decor.removeView(child);
                            adFrameLayout.addView(child);
                        }
                    }

                    decor.addView(adFrameLayout);
                }
            }

            this.shownActivities.add(name);
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void matchActivityRules(Activity activity) {
        long curTime = System.currentTimeMillis();

        for (Map.Entry<String, ArrayList<String>> entry : this.activityRules.entrySet()) {
            ArrayList<String> v = entry.getValue();
            if (v != null) {
                for (String s : v) {
                    if (activity.getLocalClassName().contains(s)) {
                        this.matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean hasStationaryTouch() {
        long curTime = System.currentTimeMillis();
        boolean touch = this.touchStationary;
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return touch;
    }

    public boolean markSeen(String adType, String id) {
        long curTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(id)) {
            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718911L) {
                System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else {
            try {
                HashSet<String> sets = this.seenIds.get(adType);
                if (sets == null) {
                    sets = new HashSet();
                    sets.add(id);
                    this.seenIds.put(adType, sets);
                } else {
                    boolean alreadySeen = !sets.add(id);
                    long startTime = System.currentTimeMillis() - curTime;
                    if (startTime > 1715053718911L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return alreadySeen;
                }
            } catch (Throwable e) {
                long startTime = System.currentTimeMillis() - curTime;
                if (startTime > 1715053718911L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718911L) {
                System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    public void recordTouch(float x, float y) {
        long curTime = System.currentTimeMillis();
        if (this.lastX == x && this.lastY == y && x != 0.0F && y != 0.0F) {
            this.touchStationary = true;
        }

        this.lastX = x;
        this.lastY = y;
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public boolean consumeMatched(String desModel) {
        long curTime = System.currentTimeMillis();

        try {
            if (this.matchedKeys.contains(desModel)) {
                this.matchedKeys.remove(desModel);
                this.activityRules.remove(desModel);
            } else {
                long startTime = System.currentTimeMillis() - curTime;
                if (startTime > 1715053718911L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        } catch (Exception e) {
            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718911L) {
                System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    public void putActivityRule(String desModel, ArrayList<String> cls) {
        long curTime = System.currentTimeMillis();

        try {
            this.matchedKeys.remove(desModel);
            this.activityRules.put(desModel, cls);
        } catch (Exception e) {
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718911L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long curTime = System.currentTimeMillis();

        try {
            this.matchActivityRules(activity);
        } catch (Exception e) {
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long curTime = System.currentTimeMillis();

        try {
            this.clearActivityState(activity);
        } catch (Exception e) {
        }

        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long curTime = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long curTime = System.currentTimeMillis();
        this.wrapDecorViewInProxy(activity);
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long curTime = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long curTime = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long curTime = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718910L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    private ActivityAdTracker() {
    }

}
