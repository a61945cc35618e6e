/*
 * Manages one ad position: it builds an AdPositionLoader in its constructor and forwards position
 * config updates to it. setPositionConfig keeps the latest PositionConfigBean, and isLoaderActive
 * reports true while that config is null or empty. Its methods pass elapsed milliseconds to a
 * print check that does not change results.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionPresenter extends AdPositionController {
    /**
     * Field initializers run after the superclass constructor returns, so placeId holds whatever
     * that constructor set.
     */
    public final String cacheKey = StringCipher.decode(new byte[]{}, new byte[]{}) + placeId;
    public PositionConfigBean positionConfig;
    public SyncConfig adContext;

    /**
     * positionKey is assigned before being passed to Preconditions.check, and adContext is stored
     * before the loader receives it.
     */
    public AdPositionPresenter(SyncConfig context, PositionConfigBean configBean) {
        super(context, configBean);
        positionKey = StringCipher.decode(new byte[]{}, new byte[]{});
        this.adContext = context;
        Preconditions.check(positionKey);
        // isAdReady() is evaluated here, during construction, and its value is passed in once.
        configSource = new AdPositionLoader(this, configBean, adContext, isAdReady());
    }


    @Override
    public void onPrepare() {
        long start = System.currentTimeMillis();
        super.onPrepare();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1715053718831L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The tag is cacheKey, fixed at construction.
     */
    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String ret = cacheKey;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1715053718831L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;

    }


    /**
     * Delegates directly to setLoadTime with the same value.
     */
    public void setDelay(long delayTime) {
        long start = System.currentTimeMillis();
        setLoadTime(delayTime);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1715053718831L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Stores the bean first, then applies the same bean through configSource, so both see one
     * object.
     */
    public void setPositionConfig(PositionConfigBean configCache) {
        long start = System.currentTimeMillis();
        this.positionConfig = configCache;
        configSource.applyConfig(configCache);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1715053718831L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoaderActive() {
        long start = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        // True when no usable config is present: either null or isEmpty() reports empty.
        boolean ret = config == null || config.isEmpty();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1715053718831L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }


}
