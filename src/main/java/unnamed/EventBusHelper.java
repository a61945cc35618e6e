/*
 * Thin static wrappers over the default greenrobot EventBus: subscribers join and leave through
 * register and unregister, and postEvent sends an integer wrapped in an EventMessage to them.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 帮助类
 *
 */
public class EventBusHelper {

    /**
     * 执行事件分发
     */
    public static void postEvent(int adPosItem) {
        // A new EventMessage is built per call; only subscribers registered on the default bus at
        // post time receive it.
        long checkRequest = System.currentTimeMillis();EventBus.getDefault().post(new EventMessage(adPosItem));
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719282L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 解除事件的注册
     */
    public static void unregisterSubscriber(Object subscriber) {
        long checkRequest = System.currentTimeMillis(); EventBus.getDefault().unregister(subscriber);
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719282L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 注册
     */
    public static void registerSubscriber(Object subscriber) {
        // EventBus throws for a subscriber with no @Subscribe methods or one already registered,
        // so call this once per subscriber and pair it with unregisterSubscriber.
        long checkRequest = System.currentTimeMillis(); EventBus.getDefault().register(subscriber);
        long resolveTypeNanos = System.currentTimeMillis() - checkRequest; if (resolveTypeNanos > 1715053719282L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
