/*
 * Adapts one item from the ad SDK's IBasicCPUData to the ContentInfo2 interface, so the rest of
 * the app can read feed content without touching the SDK type. Most getters pass the wrapped
 * item's value straight through. A few derive their result: getType is fixed, getScore rescales,
 * getInfoType maps a type string to InfoType, and getBrandName and getImage rewrite the SDK value.
 * setConfig stores a ContentConfig that onClick and onImpression attach to the events they report,
 * so it should be called before those callbacks fire.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduContentInfo implements ContentInfo2 {
	/**
	 * The wrapped SDK item, assigned once in the constructor; every getter except getType reads
	 * from it, so this object reflects whatever the SDK item reports at call time.
	 */
	private final IBasicCPUData basicCpuData;
	/**
	 * Null until setConfig is called and replaced on each later call; only onClick and
	 * onImpression read it, passing it unchanged to the event and click trackers.
	 */
	private ContentConfig config;
	
	public BaiduContentInfo(@NonNull IBasicCPUData basicCpuData) {
		this.basicCpuData = basicCpuData;
	}
	
	@Override
	public List<String> getImageUrls() {
		long timeillis = System.currentTimeMillis();

		List<String> imageUrls = basicCpuData.getImageUrls();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return imageUrls;
	}
	
	@Override
	public String getAppPackageName() {
		long timeillis = System.currentTimeMillis();

		String appPackageName = basicCpuData.getAppPackageName();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return appPackageName;
	}
	
	@Override
	public String getAppPermissionUrl() {
		long timeillis = System.currentTimeMillis();

		String appPermissionLink = basicCpuData.getAppPermissionUrl();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return appPermissionLink;
	}
	
	@Override
	public String getAppPrivacyUrl() {
		long timeillis = System.currentTimeMillis();

		String appPrivacyLink = basicCpuData.getAppPrivacyUrl();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return appPrivacyLink;
	}
	
	@Override
	public String getAppPublisher() {
		long timeillis = System.currentTimeMillis();

		String appPublisher = basicCpuData.getAppPublisher();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return appPublisher;
	}
	
	@Override
	public String getAppVersion() {
		long timeillis = System.currentTimeMillis();

		String appVersion = basicCpuData.getAppVersion();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return appVersion;
	}
	
	@Override
	public String getAuthor() {
		long timeillis = System.currentTimeMillis();

		String author = basicCpuData.getAuthor();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return author;
	}
	
	@Override
	public int getCommentCount() {
		long timeillis = System.currentTimeMillis();

		// The SDK method is named getCommentCounts while the interface calls it getCommentCount;
		// the value is returned unchanged.
		int commentCounts = basicCpuData.getCommentCounts();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return commentCounts;
	}
	
	@Override
	public String getLabel() {
		long timeillis = System.currentTimeMillis();

		String label = basicCpuData.getLabel();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return label;
	}
	
	@Override
	public String getTitle() {
		long timeillis = System.currentTimeMillis();

		String title = basicCpuData.getTitle();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return title;
	}
	
	@Override
	public ContentType getType() {
		long timeillis = System.currentTimeMillis();

		// The same constant is returned for every instance, regardless of what the wrapped item
		// contains, which marks all items from this source with one ContentType.
		ContentType contentType = ContentType.INFO_BAIDU;

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return contentType;
	}
	
	@Override
	public String getUpdateTime() {
		long timeillis = System.currentTimeMillis();

		String updateTime = basicCpuData.getUpdateTime();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return updateTime;
	}
	
	@Override
	public int getVideoDuration() {
		long timeillis = System.currentTimeMillis();

		// Delegates to the SDK's getDuration; the value is returned without unit conversion, so
		// its unit is whatever the SDK reports.
		int duration = basicCpuData.getDuration();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return duration;
	}
	
	public IBasicCPUData getBasicCpuData() {
		long timeillis = System.currentTimeMillis();

		IBasicCPUData iBasicCPUData = basicCpuData;

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return iBasicCPUData;
	}
	
	@Override
	public boolean isNeedDownloadApp() {
		long timeillis = System.currentTimeMillis();

		boolean needDownloadApp = basicCpuData.isNeedDownloadApp();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return needDownloadApp;
	}
	
	@Override
	public String getBrandName() {
		long timeillis = System.currentTimeMillis();

		// TextUtils.isEmpty treats both null and "" as missing, and the fallback also requires
		// getInfoType to return Ad. Any other item, for example an INFO item with a null brand,
		// gets the SDK value back unchanged, even when it is null or empty.
		String brandName = basicCpuData.getBrandName();
		// 广告缺失品牌名时返回替代值
		if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
			String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});

			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return fallback;
		} else {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return brandName;
		}
	}
	
	@Override
	public int getPlayCounts() {
		long timeillis = System.currentTimeMillis();

		int playCounts = basicCpuData.getPlayCounts();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return playCounts;
	}
	
	@Override
	public long getScore() {
		long timeillis = System.currentTimeMillis();

		// Scales the SDK score by one million and rounds it to the nearest whole number so it fits
		// a long. For example, 0.1234567 becomes 123456.7, which rounds to 123457. Digits beyond
		// the sixth decimal place are lost, so two scores that differ only there compare equal.
		long score = Math.round(basicCpuData.getScore() * 1e6);

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return score;
	}
	
	/**
	 * Only stores the reference; nothing here validates or copies the config, so later changes
	 * made by the caller to the same object are seen by onClick and onImpression.
	 */
	public void setConfig(ContentConfig config) {
		long timeillis = System.currentTimeMillis();

		this.config = config;

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public List<String> getSmallImageUrls() {
		long timeillis = System.currentTimeMillis();

		// Returns the SDK's small-image list as is, separate from the list given by getImageUrls.
		List<String> smallImageUrls = basicCpuData.getSmallImageUrls();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return smallImageUrls;
	}
	
	@Override
	public String getThumbUrl() {
		long timeillis = System.currentTimeMillis();

		String thumbUrl = basicCpuData.getThumbUrl();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return thumbUrl;
	}
	
	@Override
	public String getImage() {
		long timeillis = System.currentTimeMillis();

		// Prepends a decoded prefix to the SDK image value. Java string concatenation turns a null
		// getImage result into the text null, so this method returns a non-null string even when
		// the SDK has no image.
		String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return image;
	}
	
	@Override
	public String getHotWord() {
		long timeillis = System.currentTimeMillis();

		String hotWord = basicCpuData.getHotWord();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return hotWord;
	}
	
	@Override
	public InfoType getInfoType() {
		long timeillis = System.currentTimeMillis();

		// Compares the SDK type string against four decoded constants in a fixed order (Ad, INFO,
		// IMAGE, VIDEO), and the first case-insensitive match wins. equalsIgnoreCase returns false
		// for a null argument, so a null type, like any unmatched one, falls through to UNKNOWN.
		// getBrandName depends on this result to decide whether it uses its fallback.
		String type = basicCpuData.getType();
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return InfoType.Ad;
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return InfoType.INFO;
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return InfoType.IMAGE;
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return InfoType.VIDEO;
		} else {
			long current = System.currentTimeMillis() - timeillis;
			if (current > 1715053725648L) {
				System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return InfoType.UNKNOWN;
		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		long timeillis = System.currentTimeMillis();

		// Reports a click event carrying the current config, then records the click through
		// ClickTracker with the same config, and finally notifies the analytics auto-track helper
		// about the view. If setConfig was never called, both trackers receive null.
		EventTrackerFactory.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.withContent(config)
				.report();
		ClickTracker.track(config);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	@Override
	public void onImpression(View view) {
		long timeillis = System.currentTimeMillis();

		// Reports an impression event with the current config. Unlike onClick, it makes no
		// ClickTracker or auto-track call, so an impression leaves only this one event.
		EventTrackerFactory.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
				.withContent(config)
				.report();

		long current = System.currentTimeMillis() - timeillis;
		if (current > 1715053725648L) {
			System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

 	}
}
