/*
 * Wraps a Runnable and swallows anything it throws, printing a stack trace except for
 * NoClassDefFoundError. After a run that returns normally, later calls do nothing.
 */
package unnamed;

public class SafeRunnable implements Runnable {

    public long deadline ;

    private Runnable runnable;

    public SafeRunnable (Runnable r, long timeoutAt) {
        runnable = r;
        deadline = timeoutAt;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
                // Cleared only after a normal return, so a task that threw can run again.
                runnable = null;
            }
        } catch (Throwable t) {
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }

}
