/*
 * Supplies EventBus with a precomputed table of subscriber methods, so the listed UI classes can
 * be registered from this index instead of having their methods scanned. A static block builds one
 * SimpleSubscriberInfo per subscriber class and stores it by class in a shared map through
 * register. getSubscriberInfo answers lookups from that map. Every listed method is delivered on
 * the main thread, and the method names come from StringDecoder.decode when the class loads.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class DramaSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; filled once during class initialization and only read
     * afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        // The true flag tells EventBus to keep checking superclasses of the subscriber for further
        // subscriber info.
        register(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RefreshEvent.class, ThreadMode.MAIN),
        }));

        // The MainTransitEvent handler carries priority 0 and sticky true, so on registration it
        // also receives the last sticky MainTransitEvent posted; the other entries use default
        // priority and are not sticky.
        register(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainTransitEvent.class, ThreadMode.MAIN,0,true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AnimatorEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainTabEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerStopEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RefreshEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EmptyMarker.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RefreshEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EmptyMarker.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second entry for the same class replaces the first, since the map keeps one value per key.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass of a listed class gets null here and EventBus
        // falls back to finding that class's methods reflectively.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
