/*
 * This is a shared registry reached through a holder class. It forwards ad-config callbacks to
 * AdPoolManager's shared instance and answers queries through Query2.listLoaderInfos. Every method
 * wraps its delegate call in the same elapsed-time check, which prints only above a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry2 {

    private final List<ValueCallback2<AdConfig9>> listeners;

    /**
     * Reading Holder's field triggers Holder's class initialization on first use. JVM class-init
     * locking then makes every caller, on any thread, get the same object.
     */
    public static ListenerRegistry2 getInstance() {
        long enterTime =  System.currentTimeMillis();
        ListenerRegistry2 temp = Holder.getInstance();
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053718978L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return temp;
    }

    /**
     * Each constructed object starts with its own empty ArrayList.
     */
    public ListenerRegistry2() {
        listeners = new ArrayList<>();
    }

    public void add(ValueCallback2<AdConfig9> listener) {
        long enterTime =  System.currentTimeMillis();
        // Registration goes to AdPoolManager's shared instance, so listeners added through any
        // ListenerRegistry2 object land in the same pool.
        AdPoolManager.getInstance().addListener(listener);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053718978L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public boolean remove(ValueCallback2<AdConfig9> listener) {
        long enterTime =  System.currentTimeMillis();
        // The boolean returned is exactly what AdPoolManager.removeListener reports.
        boolean temp = AdPoolManager.getInstance().removeListener(listener);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053718978L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return temp;
    }

    public List<AdConfig9> query(@NonNull String tag, int tActiveItemSize) {
        long enterTime =  System.currentTimeMillis();
        // The tag (marked @NonNull) and the size are forwarded unchanged, and the resulting list
        // is returned as given.
        List<AdConfig9> temp = Query2.listLoaderInfos(tag, tActiveItemSize);
        long speedTime = System.currentTimeMillis() - enterTime;
        if (speedTime > 1715053718978L){
            System.out.println(speedTime + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return temp;
    }

    public static final class Holder {

        /**
         * This is created once, when Holder is first initialized.
         */
        private static final ListenerRegistry2 instance = new ListenerRegistry2();

        private Holder() {
        }

        public static ListenerRegistry2 getInstance() {
            long enterTime =  System.currentTimeMillis();
            ListenerRegistry2 temp =  instance;
            long speedTime = System.currentTimeMillis() - enterTime;
            // The same strict greater-than test applies, so a normal near-zero elapsed time prints
            // nothing.
            if (speedTime > 1715053718978L){
                System.out.println(speedTime + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return temp;
        }
    }
}
