/*
 * Loads and shows a rewarded video through the bytedance openadsdk SDK on top of
 * CsjBiddingAdLoader, turning SDK callbacks into calls on the shared AdListener4. reportLoadFinish
 * starts the load; its RewardVideoAdListener stores the returned TTRewardVideoAd and builds the
 * interaction listener, so showAd does nothing until a load has succeeded. The interaction
 * callbacks work with the ActivityAdTracker singleton through adRequestKey: showAd registers
 * reportTags under that key, and onAdShow and onVideoError consume it. The static one-line
 * accessors at the end each read one inherited field, and the anonymous callbacks reach shared
 * state through them. Reward grants pass through the rewardCallbackFired flag, so only the first
 * valid reward reaches the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAd2 extends CsjBiddingAdLoader {
	/**
	 * Assigned only in onRewardVideoAdLoad and null until then; showAd, getAdDataJson and the
	 * expiry check in onVideoError all read it.
	 */
	public TTRewardVideoAd rewardVideoAd;
	/**
	 * Shared by both reward branches of onRewardArrived, and no shown code resets it. The first
	 * compareAndSet(false, true) wins, so a later valid reward on the same instance is logged but
	 * not granted again.
	 */
	public final AtomicBoolean rewardCallbackFired = new AtomicBoolean(false);
	/**
	 * Built once per successful load. It is attached right after the load and attached again in
	 * showAd before each show.
	 */
	public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

	/**
	 * The key under which showAd registers reportTags with ActivityAdTracker, and which onAdShow
	 * and onVideoError later consume. Appending hashCode() keeps keys apart for instances that
	 * share the same position type.
	 */
	public String adRequestKey;
	/**
	 * Holds a single decoded tag and is passed with adRequestKey to putActivityRule when the ad is
	 * shown.
	 */
	public ArrayList<String> reportTags;

	public RewardVideoAd2(
		Context context,
		BaseAdLoader loader,
		PositionConfigBean.PositionConfigItem adConfig,
		AdListener4 adListener,
		ViewState2 adStats,
		String adPlatform) {
		// The base loader must be set up first, because the key below reads adConfig and every
		// accessor reads fields the base class owns.
		super(context, loader, adConfig, adListener, adStats, adPlatform);
		// Built by plain string concatenation: a position type of 3 and a hash code of 12345 give
		// the decoded prefix followed by 312345.
		adRequestKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPositionType() + hashCode();
		reportTags=new ArrayList<>();
		reportTags.add(
			StringDecoder.decode(new byte[]{}, new byte[]{})
			);
	}

	// Reads the ad's data as JSON through reflection on the SDK's internal fields
	@Override public Object getAdDataJson() throws Throwable {
		long startTime = System.currentTimeMillis();
		// Walks two named fields inside the SDK ad object, calls a no-argument method on the
		// innermost object and casts its result to JSONObject. Any missing field, failed call or
		// wrong result type propagates as the declared Throwable.
		JSONObject rv = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(
		rewardVideoAd)
			.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
			.get())
			.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
			.get())
			.method(StringDecoder.decode(new byte[]{}, new byte[]{}))
			.get();
		// Measures the wall-clock milliseconds spent and prints them with decoded text only when
		// they exceed the fixed threshold. The same check closes most methods and callbacks below.
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715053718020L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rv;
	}

	@Override public String getRequestPayload() {
		long startTime = System.currentTimeMillis();
	// Asks the SDK ad manager for a bidding token built from the same slot that reportLoadFinish
	// loads with. The literal arguments are passed as they stand, and the token is returned as the
	// request payload.
	String rv=	TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);

	long elapsed = System.currentTimeMillis() - startTime;
	if (elapsed > 1715053718020L) {
		System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return rv;
	}

	/**
	 * Starts an asynchronous reward-video load with a newly created TTAdNative and the built slot.
	 * The method returns before any callback runs, so success or failure arrives only through the
	 * listener below.
	 */
	@Override public void reportLoadFinish() {
		long startTime = System.currentTimeMillis();
		createTtAdNative().loadRewardVideoAd(
			buildAdSlot(),
			new TTAdNative.RewardVideoAdListener() {
				// Logs class, scope, platform, error code and message, and releases this loader.
				// Only after the release does it report the failure to the base class.
				@Override public void onError(int errorCode, String msg) {
					long tmpLogTimer = System.currentTimeMillis();
					TimedLog.error(getAdLabel(RewardVideoAd2.this) ,RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorScope(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPlatform(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
					closeAd(RewardVideoAd2.this);
					// The base class receives one string of the error code, a decoded separator
					// and the SDK message, not a separate numeric code.
					setAdKeyAndNotify(RewardVideoAd2.this,errorCode+StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
					long elapsed = System.currentTimeMillis() - tmpLogTimer;
					if (elapsed > 1715053718064L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}


				// Stores the ad, forwards its extras, attaches a download listener, then builds
				// and registers the interaction listener. onAdLoaded is called last, so a caller
				// reacting to it can call showAd and find both fields already set.
				@Override public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

					long tmpTime = System.currentTimeMillis();

					TimedLog.info(getLoadedTag(RewardVideoAd2.this),RewardVideoAd2.this.getClass().getSimpleName() +
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
						getAdCode(RewardVideoAd2.this) +
						StringDecoder.decode(new byte[]{}, new byte[]{}) +
						getAdPlatform(RewardVideoAd2.this)
					);
					rewardVideoAd = ttRewardVideoAd;
					// Hands the SDK media extra info to the base class before any listener is told
					// that the ad loaded.
					reportExtraParams(ttRewardVideoAd.getMediaExtraInfo());
					rewardVideoAd.setDownloadListener(new AdDownloadListener());
					rewardInteractionListener=new TTRewardVideoAd.RewardAdInteractionListener() {
						// Runs when the video appears. It consumes the key that showAd registered,
						// records two tracker results into the config, signals the reward start
						// and warms up the context holder.
						@Override public void onAdShow() {
							long tmpTime = System.currentTimeMillis();

							TimedLog.info(getAdUnitId(RewardVideoAd2.this),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdVendor(RewardVideoAd2.this));

							// Consuming the key here means a later onVideoError for the same show
							// finds nothing left to consume. The boolean result is copied as-is
							// into the show config's reload flag.
							boolean B =  ActivityAdTracker.getInstance().consumeMatched(adRequestKey);
							getShowConfig(RewardVideoAd2.this).setReloadFlag(B);
							// The tracker's answer for the decoded name and the config version
							// goes to setArchived on the same adConfig object.
							boolean hasActivityAdRule = ActivityAdTracker.getInstance().markSeen(
								StringDecoder.decode(new byte[]{}, new byte[]{}),
								getAdConfigB(RewardVideoAd2.this).getVersion()
							);

							getAdConfigE(RewardVideoAd2.this).setArchived(hasActivityAdRule);
							// getRewardListener and getRewardCallbackA both return adListener, so
							// the null check guards the very object that is called.
							if (getRewardListener(RewardVideoAd2.this) != null){
								getRewardCallbackA(RewardVideoAd2.this).onRewardStart();
							}
							// Passes the ad stats tag, or an empty string when no stats object
							// exists; getAdStatsA and getAdStatsB read the same field.
							ContextHolder.getInstance(getApplicationB(RewardVideoAd2.this))
								.warmUpFor((getAdStatsA(RewardVideoAd2.this) != null) ? getAdStatsB(RewardVideoAd2.this).getTag() : "");
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Handles a click on the video bar. With a listener present, it records in
						// the config whether the tracker saw a stationary touch and then forwards
						// onAdClicked.
						@Override public void onAdVideoBarClick() {
							long tmpTime = System.currentTimeMillis();

							TimedLog.info(getClickTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (getClickListenerB(RewardVideoAd2.this) != null) {
								getAdConfigA(RewardVideoAd2.this).setFlag(ActivityAdTracker.getInstance().hasStationaryTouch());
								getClickListener(RewardVideoAd2.this).onAdClicked();
							}
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Order inside the guard: onAdCloseEvent first, then the stationary-touch
						// flag is written to the config, then onAdClosed. Listeners that read the
						// flag in onAdClosed therefore see the updated value.
						@Override public void onAdClose() {
							long tmpTime = System.currentTimeMillis();

							TimedLog.info(getAdSlotId(RewardVideoAd2.this),RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (getAdCloseListener(RewardVideoAd2.this) != null) {
								getAdListenerA(RewardVideoAd2.this).onAdCloseEvent();
								getAdConfigC(RewardVideoAd2.this).setFlag(ActivityAdTracker.getInstance().hasStationaryTouch());
								getCurrentListener(RewardVideoAd2.this).onAdClosed();
							}
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
						// This older SDK callback is only logged; all reward handling happens in
						// onRewardArrived.
						@Deprecated
						@Override public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
							long tmpTime = System.currentTimeMillis();
							TimedLog.debug(getVerifyTag(RewardVideoAd2.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Reads amount, name, error message, error code and a float from the
						// bundle under decoded keys. Absent keys give Bundle defaults: 0 for
						// getInt, 0.0 for getFloat, null for getString.
						@Override public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
							long tmpTime = System.currentTimeMillis();
							int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
							String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
							float extraInfoFloat = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
							TimedLog.info(getAdTag(RewardVideoAd2.this),
								StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid
									+ StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
									+ StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg
									+ StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
									+ StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfoFloat
							);
							// An invalid reward reports amount and name to the listener through
							// onAdFailed2. The listener is cast to AdEventListener without a
							// check, so here it must implement that type.
							if (!isRewardValid){
								TimedLog.warn(getAdRequestId(RewardVideoAd2.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName );
								if (getErrorListener(RewardVideoAd2.this) != null){
									((AdEventListener)getRewardCallbackB(RewardVideoAd2.this)).onAdFailed2(new Result(rewardAmount,rewardName));

								}
							} else{
								// Both valid branches grant the same way; reward type 0 also logs
								// the error message and code first. For example, a valid type 0
								// arrival calls onRewardGranted and sets the flag, and a later
								// valid type 1 arrival fails compareAndSet and grants nothing.
								if ((rewardType == 0)){
									TimedLog.debug(getAdName(RewardVideoAd2.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
									if ((getVerifyListener(RewardVideoAd2.this) != null) && rewardCallbackFired.compareAndSet(false, true)){
										getRewardCallbackC(RewardVideoAd2.this).onRewardGranted();
									}
								} else{
									if ((getLoadListener(RewardVideoAd2.this) != null) && rewardCallbackFired.compareAndSet(false, true)) {
										getCompleteListener(RewardVideoAd2.this).onRewardGranted();
									}
								}
							}
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Forwards the skip to the listener when one is set; no reward state
						// changes here.
						@Override public void onSkippedVideo() {
							long tmpTime = System.currentTimeMillis();
							if (getSkipListener(RewardVideoAd2.this) != null){
								getSkipCallback(RewardVideoAd2.this).onSkippedVideo();
							}
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Reports completion to the listener when one is set, then warms up the
						// context holder without a tag, unlike onAdShow.
						@Override public void onVideoComplete() {
							long tmpTime = System.currentTimeMillis();
							TimedLog.info(getAdTitle(RewardVideoAd2.this),RewardVideoAd2.this.getClass().getSimpleName()+StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (getCompleteListenerB(RewardVideoAd2.this) != null){
								getCompleteCallback(RewardVideoAd2.this).onVideoCompleted();
							}
							ContextHolder.getInstance(getApplicationA(RewardVideoAd2.this)).warmUp();
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Handles a playback failure. It consumes the key, logs, warms up, records
						// the play error, and then reports error -500 to the listener.
						@Override public void onVideoError() {
							long tmpTime = System.currentTimeMillis();

							// The boolean result is ignored; the call only clears the registration
							// that showAd made for this key.
							ActivityAdTracker.getInstance().consumeMatched(adRequestKey);

							TimedLog.info(getAdScope(RewardVideoAd2.this),RewardVideoAd2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRegion(RewardVideoAd2.this));

							ContextHolder.getInstance(getApplicationC(RewardVideoAd2.this)).warmUp();
							// true when the loaded ad has already expired
							boolean needLeanKit = (rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp());
							// Writes the decoded error text, with the expiry suffix when needed,
							// to the base class through recordPlayError.
							setAdKeyB(RewardVideoAd2.this,StringDecoder.decode(new byte[]{}, new byte[]{})+(needLeanKit ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
							// The fixed code -500 goes with a decoded message; notifyError chooses
							// the listener method.
							notifyError(RewardVideoAd2.this ,-500,StringDecoder.decode(new byte[]{}, new byte[]{}));
							long elapsed = System.currentTimeMillis() - tmpTime;
							if (elapsed > 1715053718098L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
					};
					// Attached right after loading; showAd attaches the same object again before
					// showing.
					rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

					// getLoadedListener and getLoadedCallback both return adListener, so the call
					// is made only when a listener exists.
					if (getLoadedListener(RewardVideoAd2.this) != null){
						getLoadedCallback(RewardVideoAd2.this).onAdLoaded();
					}

					long elapsed = System.currentTimeMillis() - tmpTime;
					if (elapsed > 1715053718064L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				// Caching is not reported; the ad counts as loaded once onRewardVideoAdLoad has
				// run.
				@Override public void onRewardVideoCached() {

					long tmpTime = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - tmpTime;
					if (elapsed > 1715053718064L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				// Does nothing beyond the timing check, just like the no-argument overload above.
				@Override public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

					long tmpTime = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - tmpTime;
					if (elapsed > 1715053718064L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
			});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715053718020L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Needs both a loaded ad and a non-null activity; otherwise it returns silently and no
	 * callback fires.
	 */
	@Override public void showAd(Activity activity) {
		final long tmpTime = System.currentTimeMillis();
		if ((rewardVideoAd != null) && activity != null){
			rewardVideoAd.setRewardAdInteractionListener(
				rewardInteractionListener
			);
			// Registering the tags before showRewardVideoAd lets onAdShow find the key once the
			// video appears.
			ActivityAdTracker.getInstance().putActivityRule(adRequestKey, reportTags);
			rewardVideoAd.showRewardVideoAd(activity);
		}
		long elapsed = System.currentTimeMillis() - tmpTime;
		if (elapsed > 1715053718020L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Always returns true; no ad state is consulted.
	 */
	@Override public boolean supportAppDownload() {
		final long tmpTime = System.currentTimeMillis();
		boolean rv=true;
		long elapsed = System.currentTimeMillis() - tmpTime;
		if (elapsed > 1715053718020L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rv;
	}

	/**
	 * From here on, each static accessor returns one inherited field of the given instance, and
	 * the callbacks above call them with RewardVideoAd2.this. getAdLabel and ten others with
	 * different names all return mAdTag.
	 */
	public static String getAdLabel(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv; }

	/**
	 * Returns mAdTag, not mAdScope; onVideoError uses it as its log tag.
	 */
	public static String getAdScope(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
				return rv;
}

	/**
	 * This and every other AdListener4 accessor here return the same adListener field, so a null
	 * check through one name guards a call through another.
	 */
	public static AdListener4 getAdListenerA(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv; }

	public static AdListener4 getClickListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	public static AdListener4 getAdCloseListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
		AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv; }

	/**
	 * getAdConfigA, B, C, E and getShowConfig all return the same adConfig object, so the flags
	 * set through them land on one config.
	 */
	public static AdPositionConfig getAdConfigA(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdPositionConfig rv = object.adConfig;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	public static AdListener4 getRewardCallbackA(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static String getAdName(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static AdListener4 getSkipListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}


	/**
	 * getApplicationA, B and C all return the same application, passed to
	 * ContextHolder.getInstance.
	 */
	public static Application getApplicationA(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
Application rv = object.application;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static Application getApplicationB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
Application rv = object.application;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	/**
	 * getAdPlatform, getAdVendor, getAdRegion and getErrorPlatform all return mPlatform.
	 */
	public static String getAdPlatform(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mPlatform;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static AdPositionConfig getAdConfigB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdPositionConfig rv = object.adConfig;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	/**
	 * getAdCode, getAdType, getAdFormat and getErrorScope all return mAdScope.
	 */
	public static String getAdCode(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdScope;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static AdListener4 getRewardListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdListener4 getSkipCallback(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdListener4 getRewardCallbackB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * Does nothing when no listener is set. An AdEventListener receives onAdClicked2 with a Result
	 * holding code and message; any other listener gets only the message through onAdFailed, so
	 * the code, such as -500 from onVideoError, is not passed on.
	 */
	public static void notifyError(RewardVideoAd2 object, int errorCode, String errorMsg){
		final long tmpTime = System.currentTimeMillis();
		AdListener4 adListener = object.adListener;
		if (adListener != null){
			if (adListener instanceof AdEventListener){
				((AdEventListener)adListener).onAdClicked2(new Result(errorCode,errorMsg));
			} else{
				adListener.onAdFailed(errorMsg);
			}
		}
		long elapsed = System.currentTimeMillis() - tmpTime;
		if (elapsed > 1715053718020L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener4 getLoadedListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * getAdStatsA and getAdStatsB both return adStats; onAdShow checks one and reads the tag
	 * through the other.
	 */
	public static ViewState2 getAdStatsA(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
ViewState2 rv = object.adStats;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdListener4 getErrorListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * Returns mPlatform; onAdShow logs it as the last part of its message.
	 */
	public static String getAdVendor(RewardVideoAd2 object){
		long tmpTime = System.currentTimeMillis();
		String v = object.mPlatform;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return v;
	}

	public static String getAdTitle(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdListener4 getCurrentListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	public static Application getApplicationC(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
Application rv = object.application;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * Returns mAdTag, used as the log tag in onAdShow.
	 */
	public static String getAdUnitId(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdPositionConfig getAdConfigE(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdPositionConfig rv = object.adConfig;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	/**
	 * Returns mAdTag, used as the log tag in onAdClose.
	 */
	public static String getAdSlotId(RewardVideoAd2 object){
		long tmpTime = System.currentTimeMillis();
		String v = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return v;
	}

	public static AdListener4 getCompleteListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static String getAdRegion(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mPlatform;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static String getAdType(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdScope;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static AdListener4 getLoadListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static String getAdFormat(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdScope;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	/**
	 * Delegates to the base recordPlayError; only onVideoError calls it, with the expiry-dependent
	 * text.
	 */
	public static void setAdKeyB(RewardVideoAd2 object, String adKey){
		long tmpTime = System.currentTimeMillis();
		object.recordPlayError(adKey);
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	}

	/**
	 * Calls release() on the base class; onError does this before reporting the load failure.
	 */
	public static void closeAd(RewardVideoAd2 object){
		long tmpTime = System.currentTimeMillis();
		object.release();
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	}



	/**
	 * Despite the parameter name, it receives the whole code-plus-message string from onError and
	 * passes it to onLoadFailed.
	 */
	public static void setAdKeyAndNotify(RewardVideoAd2 object,String errorCode){
		long tmpTime = System.currentTimeMillis();
		object.onLoadFailed(errorCode);
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	}

	/**
	 * Returns adListener; onVideoComplete calls onVideoCompleted on it after the null check
	 * through getCompleteListenerB.
	 */
	public static AdListener4 getCompleteCallback(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns adListener; it guards the type-0 grant together with the compareAndSet on
	 * rewardCallbackFired.
	 */
	public static AdListener4 getVerifyListener(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	public static AdListener4 getCompleteListenerB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * Returns adListener; onAdVideoBarClick checks it before writing the touch flag and forwarding
	 * the click.
	 */
	public static AdListener4 getClickListenerB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	public static AdListener4 getRewardCallbackC(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return rv;
}

	public static AdPositionConfig getAdConfigC(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdPositionConfig rv = object.adConfig;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	/**
	 * Returns adConfig; onAdShow writes the reload flag through it.
	 */
	public static AdPositionConfig getShowConfig(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdPositionConfig rv = object.adConfig;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
			return rv;
}

	public static ViewState2 getAdStatsB(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
ViewState2 rv = object.adStats;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns adListener; onAdLoaded is invoked on it last in onRewardVideoAdLoad.
	 */
	public static AdListener4 getLoadedCallback(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
AdListener4 rv = object.adListener;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
	return rv;
}

	/**
	 * Returns mAdTag, used as the log tag when onRewardArrived logs its five bundle values.
	 */
	public static String getAdTag(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns mAdTag, used as the warning tag for an invalid reward.
	 */
	public static String getAdRequestId(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static String getVerifyTag(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718020L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	public static String getClickTag(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns mAdTag, used as the log tag for a successful load.
	 */
	public static String getLoadedTag(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdTag;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns mAdScope, placed after the class name in the onError log line.
	 */
	public static String getErrorScope(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mAdScope;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}

	/**
	 * Returns mPlatform, placed after the scope in the onError log line.
	 */
	public static String getErrorPlatform(RewardVideoAd2 object){ long tmpTime = System.currentTimeMillis();
String rv = object.mPlatform;
long elapsed = System.currentTimeMillis() - tmpTime;
if (elapsed > 1715053718019L) {
	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
		return rv;
}
}
