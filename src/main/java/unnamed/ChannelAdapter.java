/*
 * Gives an AdLoaderPool a channel name that is fixed at construction; every other override here
 * passes straight to AdLoaderPool, so all other behaviour comes from the parent.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdapter extends AdLoaderPool {
    /**
     * Set once in the constructor and returned unchanged, so a null passed in is returned as null.
     */
    private final String channelName;

    public ChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Reports the name given to the constructor in place of the parent's version.
     */
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();

        String result = this.channelName;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Hands the loader and the success flag to AdLoaderPool, with no handling of its own.
     */
    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();

        super.onLoadFinished(loader, success);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Priority is stored in AdLoaderPool, and getPriority below reads it back from there.
     */
    @Override
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();

        super.setPriority(priority);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();

        int result = super.getPriority();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Whether a loader is accepted is decided entirely by AdLoaderPool.
     */
    @Override
    public boolean acceptsLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean result = super.acceptsLoader(loader);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
