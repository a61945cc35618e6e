/*
 * Gives each of the six playback callbacks shown an empty body, so a subclass can override only
 * the events it cares about and the rest do nothing. The only work in each method is timing itself
 * and printing the elapsed milliseconds when they exceed a constant threshold.
 */
package unnamed;

public class PlayerEventAdapter implements PlaybackListener {

    /**
     * With no work between the two clock reads, the elapsed time is normally 0, so the print below
     * is not expected to run.
     */
    @Override
    public void onStart() {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion is ignored unless a subclass overrides this method.
     */
    @Override
    public void onCompletion() {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the error code and the extra text are discarded; a subclass must override this to react
     * to playback errors.
     */
    @Override
    public void onError(int what, String extra) {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing the page triggers no cleanup here.
     */
    @Override
    public void onPageClose() {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pause and play below are ignored, so a subclass that tracks playback state must override
     * both to keep it consistent.
     */
    @Override
    public void onPause() {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        final long method_start_time = System.currentTimeMillis();
        // no op
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053725634L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
