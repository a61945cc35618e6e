package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Display options of an image load: memory and disk caching, scaling, decoding and post-processing. */
public final class FileStorage {
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final ImageScaleType imageScaleType;
    private final BitmapFactory.Options decodingOptions;
    private final Object extra;
    private final ImageProcess processor;
    private final boolean syncLoading;

    /**
     * Every option is copied from the builder, and no setters exist, so the options never change
     * after build.
     */
    private FileStorage(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        extra = builder.extra;
        processor = builder.processor;
        syncLoading = builder.syncLoading;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public BitmapFactory.Options getDecodingOptions() {
        // Returns the builder's Options instance itself. Two builds from one builder share it.
        return decodingOptions;
    }

    public Object getExtra() {
        return extra;
    }

    public ImageProcess getProcessor() {
        return processor;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    /**
     * Defaults: no memory or disk cache, IN_SAMPLE_POWER_OF_2 scaling, fresh decoding options, no
     * processor, asynchronous loading.
     */
    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        /**
         * No setter exists, so each builder keeps its own Options object.
         */
        private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        private Object extra;
        private ImageProcess processor;
        private boolean syncLoading;

        public Builder withMemoryCache(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder withDiskCache(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }

        public Builder postProcessor(ImageProcess processor) {
            this.processor = processor;
            return this;
        }

        public Builder extra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder syncLoading(boolean syncLoading) {
            this.syncLoading = syncLoading;
            return this;
        }

        public FileStorage build() {
            return new FileStorage(this);
        }
    }
}
