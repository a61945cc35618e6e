/*
 * No-op AdEventListener in which every callback ignores its arguments and only times its own body.
 * It prints the elapsed milliseconds only when they exceed a fixed threshold. Passing it where a
 * listener is required makes every ad event, from load and display through clicks, rewards, skips,
 * close and failures, have no effect, and it holds no fields or state.
 */
package unnamed;

public class EmptyAdListener implements AdEventListener {
    @Override
    public void onAdExposed() {
        // Both timestamps are read back to back with no work between them, so elapsed is normally
        // zero and the print below is not reached.
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdDisplayed() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The loaded ad data is ignored and nothing is stored, unlike what a real listener would need
     * to keep.
     */
    @Override
    public void onAdLoaded2(AdData2 adData) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718818l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdReward() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The Result is dropped; failures reported here and through onAdFailed(String) are both
     * discarded in the same way.
     */
    @Override
    public void onAdFailed2(Result result) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718818l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Like onAdClicked(), this Result-carrying variant does nothing with its argument.
     */
    @Override
    public void onAdClicked2(Result result) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718818l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The reason string is neither logged nor kept.
     */
    @Override
    public void onAdFailed(String reason) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718817l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
