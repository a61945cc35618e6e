/*
 * Puts a native ad into the given container and sizes the container to fit it. When the ad builds
 * its own view, that view is added and then resized after layout, by fitViewHeight for video mode
 * 0 or fitMediaLayout for mode 1. Otherwise the first picture URL is loaded through the image
 * loader into a plain or rounded ImageView, and showBitmap sets the container height from the
 * container width and the bitmap's aspect ratio. loadCount limits the reload after a failure to
 * one, while layoutListenerAdded and layoutGuard make the deferred sizing run once. setVideoMode
 * only has effect if called before onNativeAdLoaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AdImageRenderer extends RatioLayout2 {

	public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final int DEFAULT_STYLE = 1;
	public ViewGroup container;
	private String imageUrl;
	private boolean autoCircle;
	private int cornerRadius;
	private boolean customCorners;
	private int cornerTopLeft;
	private int cornerTopRight;
	private int cornerBottomLeft;
	private int cornerBottomRight;
	/**
	 * DEFAULT_STYLE makes tall images (width/height at most 0.8) use a fixed 16:9 box; any other
	 * value sizes the box from the image's own ratio.
	 */
	@ImageStyle
	private int imageStyle = DEFAULT_STYLE;
	/**
	 * 0 selects fitViewHeight and 1 selects fitMediaLayout; any other value adds the ad view
	 * without resizing it.
	 */
	@VideoMode
	private int videoMode = 0;
	/**
	 * Counts retry attempts made by tryLoad; only the first one issues a new load.
	 */
	private int loadCount;
	/**
	 * Ensures at most one layout-change listener is attached while the container is still
	 * unmeasured.
	 */
	private boolean layoutListenerAdded = false;
	/**
	 * The deferred showBitmap call runs only when the counter's old value is 0, so it happens at
	 * most once per renderer.
	 */
	private final AtomicInteger layoutGuard = new AtomicInteger();

	public AdImageRenderer(ViewGroup container) {
		this(container, false);
	}

	public AdImageRenderer(ViewGroup container, boolean autoCircle) {
		// -1 means no uniform radius, since createImageView only uses a radius greater than 0.
		this(container, autoCircle, -1);
	}

	public AdImageRenderer(ViewGroup container, int cornerRadius) {
		this(container, false, cornerRadius);
	}

	public AdImageRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
		this.container = container;
		this.autoCircle = autoCircle;
		this.cornerRadius = cornerRadius;
		loadCount = 0;
	}

	/**
	 * Corner arguments arrive as top-left, bottom-left, bottom-right, top-right; the fields hand
	 * them to setCusCorner as top-left, top-right, bottom-left, bottom-right.
	 */
	public AdImageRenderer(ViewGroup container,
						   int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight, int cornerTopRight) {
		this.container = container;
		autoCircle = false;
		customCorners = true;
		// createImageView checks cornerRadius before customCorners, so it is set to -1 here to let
		// the per-corner values take effect.
		cornerRadius = -1;
		this.cornerTopLeft = cornerTopLeft;
		this.cornerTopRight = cornerTopRight;
		this.cornerBottomLeft = cornerBottomLeft;
		this.cornerBottomRight = cornerBottomRight;
		loadCount = 0;
	}


	@Override
	public void onNativeAdLoaded(BaseAdView<?> baseAdView) {
		// With no container or no ad, nothing is added.
		if (container == null || baseAdView == null) {
			return;
		}
		View adView = baseAdView.createAdView();
		if (adView != null) {
			// The view is detached first because Android's addView throws if the child already has
			// a parent.
			ViewUtils2.removeFromParent(adView);
			container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			if (videoMode == 0) {
				fitViewHeight(adView);
			} else if (videoMode == 1) {
				fitMediaLayout(adView);
			}
			return;
		}
		// Fallback when the ad has no view: only the first picture is used, and a null or empty
		// list adds nothing.
		List<String> pictures = baseAdView.getKeywords();
		if (pictures != null && pictures.size() != 0) {
			final ImageView imageView = createImageView();
			imageUrl = pictures.get(0);
			TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
			loadImage(new ImageLoadListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
							StringDecoder.decode(new byte[]{}, new byte[]{}));
					// The view update is posted to the container so that showBitmap and
					// setImageBitmap run on the UI thread.
					container.post(() -> showBitmapOnUi(loadedImage, imageView));
				}

				private void showBitmapOnUi(Bitmap loadedImage, ImageView imageView) {
					showBitmap(loadedImage, imageView);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					// The same listener is reused, so a successful retry still posts showBitmap; a
					// second failure stops in tryLoad.
					retryLoad(AdImageRenderer.this, this);
				}
			});
			// The ImageView is added right after the request starts; showBitmap later sizes the
			// container around it.
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	public void setVideoMode(@VideoMode int videoMode) {
		this.videoMode = videoMode;
	}

	public void setImageStyle(@ImageStyle int style) {
		imageStyle = style;
	}

	/**
	 * Picks the view in this order: auto-circle, then a positive uniform radius, then per-corner
	 * radii, else a plain ImageView. CENTER_CROP is the default, which showBitmap may replace with
	 * FIT_XY.
	 */
	public ImageView createImageView() {
		ImageView imageView;
		if (autoCircle) {
			RoundImageView roundImageView = new RoundImageView(container.getContext());
			roundImageView.setAutoCircle(true);
			imageView = roundImageView;
		} else if (cornerRadius > 0) {
			RoundImageView roundImageView = new RoundImageView(container.getContext());
			roundImageView.setCusCorner(cornerRadius);
			imageView = roundImageView;
		} else if (customCorners) {
			RoundImageView roundImageView = new RoundImageView(container.getContext());
			roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
			imageView = roundImageView;
		} else {
			imageView = new ImageView(container.getContext());
		}
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

	public static int getImageStyle(AdImageRenderer adImageRenderer) {
        return adImageRenderer.imageStyle;
	}

	private void loadImage(final ImageLoadListener imageLoadListener) {
		// A null or empty URL issues no request, so no callback fires and no image is shown.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderUtil.getConfig(), imageLoadListener);
		}
	}

	public static void retryLoad(AdImageRenderer adImageRenderer, final ImageLoadListener imageLoadListener) {
		adImageRenderer.tryLoad(imageLoadListener);
	}

	private void tryLoad(ImageLoadListener imageLoadListener) {
		// The count is raised before it is checked: the first call sees 1 and loads again, the
		// second sees 2 and stops.
		loadCount++;
		TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
		if (loadCount > 1) {
			TimedLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		loadImage(imageLoadListener);
	}

	public static AtomicInteger getLayoutGuard(AdImageRenderer adImageRenderer) {
		return adImageRenderer.layoutGuard;
	}

	public void showBitmap(final Bitmap loadedImage, final ImageView imageView) {
		TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		int width = loadedImage.getWidth();
		int height = loadedImage.getHeight();
		int containerWidth = container.getWidth();
		// A width of 0 means the container has not been measured yet, so no height can be derived.
		if (containerWidth == 0) {
			// Container not measured yet: size again once after the first layout pass.
			if (!layoutListenerAdded) {
				TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
				layoutListenerAdded = true;
				imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + left
								+ StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{})
								+ right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
						// The listener removes itself so it fires once, and it reruns this method
						// to size the container with real dimensions.
						imageView.removeOnLayoutChangeListener(this);
						if (getLayoutGuard(AdImageRenderer.this).getAndIncrement() == 0) {
							showBitmap(loadedImage, imageView);
						}
					}
				});
			}
		} else {
			// This is the 16:9 height for the container width, e.g. 1080 gives 607.
			int styleHeight = (int) (containerWidth / 1.7777778f);
			int showHeight = 0;
			double ratio = width * 1.0 / height;
			// Default style with a tall image (ratio at most 0.8) uses the 16:9 height; otherwise
			// the height follows the image with FIT_XY. Example with width 1080: an 800x600 image
			// (1.333) gives 810; a 600x800 image (0.75) gives 607 in default style and 1440 in any
			// other style.
			if (!(imageStyle == DEFAULT_STYLE && ratio <= 0.8)) {
				showHeight = (int) (containerWidth / ratio);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
			} else {
				showHeight = styleHeight;
				TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + styleHeight);
			}
			TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
			ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
			// The height is written into the existing params, and a relayout is requested only
			// when it differs from the 16:9 height.
			layoutParams.height = showHeight;
			if (styleHeight != showHeight) {
				TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}
						) + styleHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
				container.requestLayout();
			}
		}
		// The bitmap is set in both branches, so it shows even before the container is sized.
		imageView.setImageBitmap(loadedImage);
	}

	public void fitViewHeight(final View target) {
		target.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed first so the sizing runs once per fitViewHeight call.
						target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						int videoWidth = target.getWidth();
						int videoHeight = target.getHeight();
						double videoRatio = videoWidth * 1.0 / videoHeight;
						boolean isDefaultRatio = getImageStyle(AdImageRenderer.this) == DEFAULT_STYLE;
						boolean isVertical = videoHeight >= videoWidth;
						// Vertical (height at least width) with default style forces 16:9;
						// landscape with another style forces 9:16; in the other cases the
						// measured ratio is kept. With width 1080 these give 607 and 1920.
						if (isVertical) {
							if (isDefaultRatio) {
								videoRatio = 16f / 9;
							}
						} else {
							if (!isDefaultRatio) {
								videoRatio = 9f / 16;
							}
						}
						int containerWidth = container.getWidth();
						int containerHeight = container.getHeight();
						int newHeight = (int) (containerWidth / videoRatio);
						TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
						TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
						// Params change only when the height differs, so no extra layout pass is
						// triggered.
						if (newHeight != containerHeight) {
							TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
									StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
							container.getLayoutParams().height = newHeight;
							container.requestLayout();
						}
					}
				});
	}

	public void fitMediaLayout(final View target) {
		target.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						View view = target;
						// For a MediaViewLayout, the inner media view is what gets measured and
						// resized.
						if (view instanceof MediaViewLayout) {
							view = ((MediaViewLayout) view).getMediaView();
						}
						int videoWidth = view.getWidth();
						int videoHeight = view.getHeight();
						// With no size yet, the method returns and keeps the listener for the next
						// layout pass.
						if (videoWidth == 0 || videoHeight == 0) {
							return;
						}
						double videoRatio = videoWidth * 1.0 / videoHeight;
						double fitRatio;
						final boolean isVertical;
						// Landscape keeps its own ratio, so the width stays about the container
						// width. Portrait is placed in a 16:9 box and narrowed: with width 1080, a
						// 720x1280 video gets height 607 and width 341.
						if (videoHeight < videoWidth) {
							isVertical = false;
							fitRatio = videoRatio;
						} else {
							fitRatio = 16f / 9;
							isVertical = true;
						}
						int containerWidth = container.getWidth();
						int containerHeight = container.getHeight();
						int newHeight = (int) ((float) containerWidth / fitRatio);
						int newWith = (int) ((float) newHeight * videoRatio);
						TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
						TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
						// The listener is removed only after a resize, so if the sizes already
						// match it stays registered and checks again on every global layout.
						if (newHeight != containerHeight || newWith != containerWidth) {
							TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
									StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
							// The new size goes to the media view's params, while the layout
							// request goes to the container.
							view.getLayoutParams().height = newHeight;
							if (newWith != 0) {
								view.getLayoutParams().width = newWith;
							}
							if (isVertical) {
								// Vertical videos also get a background color on target, which
								// shows around the narrowed media view.
								target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
							}
							container.requestLayout();
							target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					}
				});
	}
}
