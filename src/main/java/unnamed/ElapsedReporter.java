/*
 * Implements each LoadListener callback with the same body. It reads the wall clock twice in a
 * row, takes the difference, and prints it with a decoded suffix only when that difference exceeds
 * a fixed millisecond threshold. No callback argument is read, and the reporter keeps no state
 * between calls.
 */
package unnamed;

public class ElapsedReporter implements LoadListener {
    private static final StringDecoder stringDecoder = null;
    @Override
    public void onFailure(String error) {
        // Both clock reads happen back to back with no work between them, so elapsed measures only
        // the gap between the two calls.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719009L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
    }

    @Override
    public void onProgress(int progress) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719009L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
    }

    @Override
    public void onSuccess(String data) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719009L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719009L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
    }
}
