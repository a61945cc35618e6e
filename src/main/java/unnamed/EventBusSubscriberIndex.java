/*
 * Supplies EventBus with precomputed subscriber metadata, so handler methods can be found from a
 * table instead of by inspecting each class. A static initializer fills one map, keyed by
 * subscriber class, before any lookup can run, and getSubscriberInfo only reads that map.
 * SplashScreen gets one handler and MainActivity gets six, all delivered on the main thread.
 * Entries built with the extra arguments 0 and true have priority 0 and are sticky.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Written only during class initialization and only read afterwards; registering the same
     * class twice would replace the earlier entry.
     */
    private static final Map<Class<?>, SubscriberInfo> infoByClass = new HashMap<>();

    static {
        // Subscriber methods of SplashScreen, superclasses checked too.
        register(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Subscriber methods of MainActivity, superclasses checked too.
        register(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RunnableHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SubscriberTwo.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SubscriberThree.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ToggleState.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SubscriberFive.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * Each entry is keyed by the class it describes, as reported by getSubscriberClass.
     */
    private static void register(SubscriberInfo info) {
        infoByClass.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup matches the exact class only, so a subclass of MainActivity finds no entry
        // under its own class and gets null.
        SubscriberInfo info = infoByClass.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
