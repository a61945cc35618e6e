/*
 * Gives every callback of AdListener5 an empty-effect body, so a subclass can override only the ad
 * and video events it cares about. Each method has the same body: it reads the clock twice, takes
 * the difference, and prints only when that difference exceeds a large constant. None of the
 * methods keeps state or calls another, so the events can arrive in any order and any number of
 * times.
 */
package unnamed;

/**
 * Concrete rather than abstract, so it can also be instantiated directly as a listener that
 * ignores every event.
 */
public class AdListenerAdapter implements AdListener5 {
    @Override
    public void onAdExposed() {
        long start, elapsed;
        start = System.currentTimeMillis();
        // Both readings are taken back to back, so elapsed is normally zero or a few milliseconds
        // and the print branch below is skipped.
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoStart() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoComplete() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoPause() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResult(Object ad) {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String error) {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718819L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
