/*
 * Keeps a process-wide checklist of three entries. Each entry has an id, an order position, a
 * name, a detail text and a done flag, and a dialog lists them when any entry is unfinished.
 * Callers mark entries by order through markEntryDone and read them with isEntryDone. All state
 * lives in the lazily created singleton from getInstance. checkAndPrompt acts only in debug mode
 * and has to be called repeatedly: the first call records a start time. A later call more than 20
 * seconds after that runs the dialog step once and stores a flag in an SpStore, so the step does
 * not repeat after a restart.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyManager {

    /**
     * One checklist item. done is set by the constructor and afterwards changed only by markDone,
     * which only ever sets it to true.
     */
    public class Entry {
        private int id;
        private int order;
        private String name;
        private String detail;
        private boolean done;

        public Entry(int id, int order, String name, String detail, boolean done) {
            this.id = id;
            this.order = order;
            this.name = name;
            this.detail = detail;
            this.done = done;
        }

        /**
         * Reads the flag of the given entry, so a null entry throws NullPointerException. getOrder
         * below behaves the same way.
         */
        public static boolean isDone(Entry entry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean done = entry.done;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return done;
        }

        public static int getOrder(Entry entry) {
            long currentTimeMillis = System.currentTimeMillis();
            int order = entry.order;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return order;
        }

        public void markDone() {
            long currentTimeMillis = System.currentTimeMillis();
            this.done = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // java.lang.Object
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.id);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.name);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.done ?
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    :
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.done) {
                stringBuffer.append("\n ");
                stringBuffer.append(this.detail);
            }
            String result = stringBuffer.toString();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719154L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile PolicyManager instance;
    /**
     * Holds exactly the three items added by the constructor. No method here adds or removes
     * entries.
     */
    private List<Entry> entries;
    /**
     * Elapsed-realtime millis of the first debug-mode checkAndPrompt call, or -1 until that call
     * happens.
     */
    private long firstSeenTime;
    /**
     * Set to true once the dialog step has run, or when the stored flag says it ran in an earlier
     * process. From then on checkAndPrompt returns early.
     */
    private boolean dialogShown;

    private PolicyManager() {
        this.firstSeenTime = -1L;
        this.dialogShown = false;
        this.entries = new ArrayList<>();
        // isEntryDone and markEntryDone match the order values 0, 1 and 2, not the ids 1, 2 and 3.
        this.entries.add(new Entry(1, 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
        this.entries.add(new Entry(2, 1,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
        this.entries.add(new Entry(3, 2,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        ));
    }

    /**
     * Joins each entry's toString, putting a newline before every entry except the first. Three
     * entries therefore get two separating newlines, plus one inside each pending entry's text.
     */
    public static String describeAll() {
        long currentTimeMillis = System.currentTimeMillis();
        PolicyManager policyManager = getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        for (Entry entry : policyManager.entries) {
            if (count != 0) {
                stringBuffer.append("\n");
            }
            count++;
            stringBuffer.append(entry.toString());
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the entries of the static instance field, so getInstance must have run first, as it
     * has in checkAndPrompt. Stops at the first pending entry and returns false. Returns true only
     * when every entry is done.
     */
    public boolean allDone() {
        long currentTimeMillis = System.currentTimeMillis();
        for (Entry entry : instance.entries) {
            if (!Entry.isDone(entry)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the done flag of the first entry whose order matches. An order that no entry has,
     * such as 5, falls through to true, so unknown orders count as done.
     */
    public static boolean isEntryDone(int order) {
        long currentTimeMillis = System.currentTimeMillis();
        PolicyManager policyManager = getInstance();
        for (Entry entry : policyManager.entries) {
            if (Entry.getOrder(entry) == order) {
                boolean isDone = Entry.isDone(entry);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isDone;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first entry with a matching order. An unknown order changes nothing and
     * reports nothing.
     */
    public static void markEntryDone(int order) {
        long currentTimeMillis = System.currentTimeMillis();
        PolicyManager policyManager = getInstance();
        for (Entry entry : policyManager.entries) {
            if (Entry.getOrder(entry) == order) {
                entry.markDone();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719155L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The check outside the lock skips locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building a copy.
     */
    public static PolicyManager getInstance() {
        PolicyManager policyManager;
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PolicyManager.class) {
                try {
                    if (instance == null) {
                        instance = new PolicyManager();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715053719155L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        policyManager = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policyManager;
    }

    public static void checkAndPrompt(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode this returns before the singleton or its timer is touched, so the
        // 20-second clock starts only in debug mode.
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Makes sure instance is non-null, because the lines below read its fields directly.
        getInstance();
        if (instance.dialogShown) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The first call only records the time, so the dialog step can never run on that call. The
        // test <= 0 also covers the starting value of -1.
        if (instance.firstSeenTime <= 0) {
            instance.firstSeenTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.firstSeenTime > 20000) {
            SpStore spStore = new SpStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loads the stored flag. If an earlier process already ran the step, this call does
            // nothing, and later calls stop at the early return above.
            instance.dialogShown = spStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!instance.dialogShown) {
                // Set before the dialog check, so the step runs at most once per process even when
                // no dialog appears because every entry is done.
                instance.dialogShown = true;
                if (!instance.allDone()) {
                    new CheckStandardDialog(activity).show(PolicyManager.describeAll());
                }
                // Stored whether or not a dialog was shown, so an all-done check also ends the
                // step for good.
                spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Status {
        public static final int DONE = 1;
        public static final int PENDING = 0;
        public static final int SKIPPED = 2;
    }
}
