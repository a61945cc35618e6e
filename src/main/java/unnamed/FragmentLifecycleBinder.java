/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and later detaches it. bind chooses a
 * Binder by the activity's type. A FragmentActivity supplies its own Lifecycle, so the observer is
 * added to it directly. Any other Activity gets a LifecycleFragment, added through the platform
 * FragmentManager under a fixed tag, and the observer is registered on that fragment's lifecycle.
 * Callers keep the returned Binder and pass it to unbind, which removes the observer from the same
 * source.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class FragmentLifecycleBinder {
    // 移除观察者在声明周期的监听
    public static void unbind(Binder binder, LifecycleObserver observer) {
        
        long beginTime = System.currentTimeMillis();
        // A null binder is skipped, so unbind can be called even when no Binder was kept.
        if (binder != null) {
            binder.unbind(observer);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718815L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
    }

    // 将观察者绑定在声明周期中监听
    public static Binder bind(Activity activity, LifecycleObserver observer) {
        
        long beginTime = System.currentTimeMillis();
        Binder binder;
        // FragmentActivity is an androidx LifecycleOwner, so no helper fragment is needed on that
        // path.
        if (activity instanceof FragmentActivity) {
            binder = new FragmentActivityBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityBinder(activity);
        }
        binder.bind(observer);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715053718815L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        return binder;
    }

    /**
     * Serves activities without an androidx lifecycle; every bind on the same activity reuses the
     * one fragment found under FRAGMENT_TAG.
     */
    public static final class ActivityBinder implements Binder {
        // 查找生命周期 fragment 用的标签
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            
            long beginTime = System.currentTimeMillis();
            // The transaction is only committed when a new fragment is added; when the tag is
            // already present it is left uncommitted.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);

            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // The commit runs asynchronously, but the fragment object is used right below, so
                // the observer is registered before the fragment is attached.
                transaction.commitAllowingStateLoss();
            }
            // 用fragment来监听生命周期
            LifecycleOwner field = (LifecycleOwner) fragment;
            // The cast requires the tagged fragment to implement LifecycleOwner; any other
            // fragment under this tag throws ClassCastException.
            Lifecycle lifecycle = field.getLifecycle();
            // 增加自动取消配置
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            // setLifecycle comes first because addObserver may dispatch catch-up events to the
            // observer during this call.
            lifecycle.addObserver(observer);
            long costTime = System.currentTimeMillis() - beginTime;
            if(costTime > 1715053718815L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            
            long beginTime = System.currentTimeMillis();
            // The fragment is looked up again rather than stored; if none exists, nothing is
            // removed.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                LifecycleOwner field = (LifecycleOwner) fragment;
                field.getLifecycle().removeObserver(observer);
            }
            long costTime = System.currentTimeMillis() - beginTime;
            if(costTime > 1715053718815L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        }
    }

    /**
     * Unlike ActivityBinder, this path does not call setLifecycle on an
     * AutoUnregisterLifeObserver.
     */
    public static final class FragmentActivityBinder implements Binder {
        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            
            long beginTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long costTime = System.currentTimeMillis() - beginTime;
            if(costTime > 1715053718814L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            
            long beginTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long costTime = System.currentTimeMillis() - beginTime;
            if(costTime > 1715053718815L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            }
        }
    }

    /**
     * Each implementation holds one activity and adds or removes observers on one lifecycle.
     */
    public interface Binder {
        void bind(LifecycleObserver observer);
        void unbind(LifecycleObserver observer);
    }
}
