/*
 * Picks a load-completion callback for an ad loader. When that callback fires, it files the loaded
 * loader into one of four stores held by AdCacheManager2. createLoadTask tests the loader's
 * primary, secondary and tertiary flags in that order and builds the matching task, with
 * FallbackLoadTask when none is set. Each task keeps a slot id for logging and an AdLoadManager3
 * it reads its key from. On onAdLoaded a task logs, stamps the record with the store's name for
 * the key, reports status 3, stores the loader, then stamps the name again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTaskFactory {

    public static AdLoadCallback createLoadTask(@NonNull AdLoader adLoader, AdLoadManager3 adSource, String slotId) {
        long tr__startTime = System.currentTimeMillis();
        AdLoadCallback result;
        
        // Flags are tested in order, so a loader reporting more than one flag gets the first
        // match; for example, primary and tertiary both true yields PrimaryLoadTask.
        if (adLoader.isPrimary()) {
            result = new PrimaryLoadTask(adSource, slotId);
        } else if (adLoader.isSecondary()) {
            result = new SecondaryLoadTask(adSource, slotId);
        } else if (adLoader.isTertiary()) {
            result = new TertiaryLoadTask(adSource, slotId);
        } else {
            // A loader with none of the three flags lands here rather than yielding null, so every
            // caller gets a task.
            result = new FallbackLoadTask(adSource, slotId);
        }
        
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718914L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 其他
     */
    public final static class FallbackLoadTask implements AdLoadCallback {

        /**
         * Used only as the tag for the load log line.
         */
        private final String slotId;
        /**
         * Source of the store key, read afresh on each onAdLoaded call, so the key reflects its
         * state at load time.
         */
        private final AdLoadManager3 adSource;

        public FallbackLoadTask(AdLoadManager3 adSource, String slotId) {
            this.adSource = adSource;
            this.slotId = slotId;
        }

        @Override
        public void onAdLoaded(AdPositionConfig record, AdLoader adLoader) {
            long tr__startTime = System.currentTimeMillis();
            // Each task reads its key from a different AdLoadManager3 getter; this one uses
            // getRequestId, so the store entry is keyed by that value.
            String cacheKey = adSource.getRequestId();
            TimedLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            // Fallback loaders go to the secondary provider. Secondary loaders go to the tertiary
            // provider and tertiary to the quaternary, while primary stays with the primary
            // provider.
            AdLoaderStore provider = AdCacheManager2.getSecondaryProvider();
            // The name is read before the status event and again after storing, so the event sees
            // the value held before the loader is put in and the record ends with the value held
            // after.
            record.setBody(provider.getName(cacheKey));
            // Status code 3 is shared by all four tasks, so only the record, key and type name
            // tell their events apart.
            EventReporter3.sendStatusEvent(record, cacheKey, 3, adLoader.getTypeName());
            provider.putLoader(cacheKey, adLoader);
            record.setBody(provider.getName(cacheKey));
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053718913L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final static class SecondaryLoadTask implements AdLoadCallback {

        private final String slotId;
        private final AdLoadManager3 adSource;

        public SecondaryLoadTask(AdLoadManager3 adSource, String slotId) {
            this.adSource = adSource;
            this.slotId = slotId;
        }

        @Override
        public void onAdLoaded(AdPositionConfig record, AdLoader adLoader) {
            long tr__startTime = System.currentTimeMillis();
            // Secondary tasks key by getCacheKeyValue and store through the tertiary provider's
            // storeLoader.
            String cacheKey = adSource.getCacheKeyValue();
            TimedLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            AdLoaderRegistry provider = AdCacheManager2.getTertiaryProvider();
            record.setBody(provider.getName(cacheKey));
            EventReporter3.sendStatusEvent(record, cacheKey, 3, adLoader.getTypeName());
            provider.storeLoader(cacheKey, adLoader);
            record.setBody(provider.getName(cacheKey));
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053718914L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final static class TertiaryLoadTask implements AdLoadCallback {

        private final String slotId;
        private final AdLoadManager3 adSource;

        public TertiaryLoadTask(AdLoadManager3 adSource, String slotId) {
            this.slotId = slotId;
            this.adSource = adSource;
        }

        @Override
        public void onAdLoaded(AdPositionConfig record, AdLoader adLoader) {
            long tr__startTime = System.currentTimeMillis();
            // Tertiary tasks key by getLoaderKey and hand the loader to the quaternary provider
            // through cacheLoader.
            String cacheKey = adSource.getLoaderKey();
            TimedLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            AdLoaderRegistry2 provider = AdCacheManager2.getQuaternaryProvider();
            record.setBody(provider.getName(cacheKey));
            EventReporter3.sendStatusEvent(record, cacheKey, 3, adLoader.getTypeName());
            provider.cacheLoader(cacheKey, adLoader);
            record.setBody(provider.getName(cacheKey));
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053718913L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final static class PrimaryLoadTask implements AdLoadCallback {

        private final String slotId;
        private final AdLoadManager3 adSource;

        public PrimaryLoadTask(AdLoadManager3 adSource, String slotId) {
            this.slotId = slotId;
            this.adSource = adSource;
        }

        @Override
        public void onAdLoaded(AdPositionConfig record, AdLoader adLoader) {
            long tr__startTime = System.currentTimeMillis();
            // Primary tasks key by getErrorCodeString; whatever that returns becomes the store key
            // for the primary provider.
            String cacheKey = adSource.getErrorCodeString();
            TimedLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTypeName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            LoaderStore provider = AdCacheManager2.getPrimaryProvider();
            record.setBody(provider.getName(cacheKey));
            EventReporter3.sendStatusEvent(record, cacheKey, 3, adLoader.getTypeName());
            provider.storeLoader(cacheKey, adLoader);
            record.setBody(provider.getName(cacheKey));
            long tr__endTime = System.currentTimeMillis();
            long tr__duration = tr__endTime - tr__startTime;
            if (tr__duration > 1715053718913L) {
                System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
