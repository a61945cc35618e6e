/*
 * Holds everything needed to load one image: source and target URIs, memory cache key, target
 * size, scale types, downloader, extra data and the sync flag. The values are taken from the
 * constructor arguments and the options object, and they do not change afterward. The decode
 * options are copied field by field into a new BitmapFactory.Options at construction. Later
 * changes to the caller's options object therefore do not reach this one, although reference
 * fields such as inTempStorage and inBitmap still point to the same objects.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadInfo {

	private final String uri;
	private final String targetUri;
	private final String memoryCacheKey;
	private final ImageSize targetSize;
	private final ImageScaleType imageScaleType;
	private final ViewScaleType viewScaleType;
	private final ImageDownloader downloader;
	private final Object extra;
	private final boolean syncLoading;

	private final BitmapFactory.Options decodeOptions;

	public ImageLoadInfo(String uri, String targetUri, String memoryCacheKey, ImageSize targetSize, ViewScaleType viewScaleType, ImageDownloader downloader, FileStorage options) {
		this.uri = uri;
		this.memoryCacheKey = memoryCacheKey;
		this.targetUri = targetUri;
		this.targetSize = targetSize;
		// The scale type, extra object and sync flag are read from the options once, here, and are
		// not read again.
		this.imageScaleType = options.getImageScaleType();
		this.viewScaleType = viewScaleType;
		this.downloader = downloader;
		this.extra = options.getExtra();
		this.syncLoading = options.isSyncLoading();
		decodeOptions = new BitmapFactory.Options();
		copyOptions(options.getDecodingOptions(), decodeOptions);
	}

	/**
	 * The listed fields are copied one by one into the target; fields not listed keep the defaults
	 * of the new Options.
	 */
	private void copyOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
		targetOptions.inDensity = srcOptions.inDensity;
		targetOptions.inDither = srcOptions.inDither;
		targetOptions.inInputShareable = srcOptions.inInputShareable;
		targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
		targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
		targetOptions.inPurgeable = srcOptions.inPurgeable;
		targetOptions.inSampleSize = srcOptions.inSampleSize;
		targetOptions.inScaled = srcOptions.inScaled;
		targetOptions.inScreenDensity = srcOptions.inScreenDensity;
		targetOptions.inTargetDensity = srcOptions.inTargetDensity;
		targetOptions.inTempStorage = srcOptions.inTempStorage;

		// inPreferQualityOverSpeed exists only from API 10, and inBitmap and inMutable only from
		// API 11. On older devices the guards skip these copies, so the target keeps the defaults.
		if (Build.VERSION.SDK_INT >= 10) copyPreferQualityOptions(srcOptions, targetOptions);
		if (Build.VERSION.SDK_INT >= 11) copyBitmapOptions(srcOptions, targetOptions);
	}

	@TargetApi(10)
	private void copyPreferQualityOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
		targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
	}

	@TargetApi(11)
	private void copyBitmapOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
		targetOptions.inBitmap = srcOptions.inBitmap;
		targetOptions.inMutable = srcOptions.inMutable;
	}

	public String getTargetUri() {
		return targetUri;
	}

	public ImageSize getTargetSize() {
		return targetSize;
	}

	public ImageDownloader getDownloader() {
		return downloader;
	}

	public Object getExtra() {
		return extra;
	}

	public boolean isSyncLoading() {
		return syncLoading;
	}

	/**
	 * This returns the internal Options object itself, so changes a caller makes to it affect
	 * every later reader of this instance.
	 */
	public BitmapFactory.Options getDecodeOptions() {
		return decodeOptions;
	}

	public ViewScaleType getViewScaleType() {
		return viewScaleType;
	}

	public String getMemoryCacheKey() {
		return memoryCacheKey;
	}

	public ImageScaleType getImageScaleType() {
		return imageScaleType;
	}

	public String getUri() {
		return uri;
	}
}
