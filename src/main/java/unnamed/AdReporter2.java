/*
 * Writes diagnostic log lines about the ad SDK's setup and runtime through TimedLog, but only
 * while SdkCore reports debug mode; every public method returns at once otherwise. Each method
 * times itself with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * pass a fixed threshold. reportStatus checks host settings and device identity when called, then
 * schedules two delayed checks on the main thread. reportAdUnitOnce keeps the static reportedAds
 * set so each loader type is logged once per process. The other methods build one message from
 * their arguments and choose info or error level from flags or codes.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

// 调试模式下输出广告 SDK 的诊断日志
public class AdReporter2 {

    /**
     * Loader types already logged by reportAdUnitOnce. It stays null until that method's first
     * debug-mode call creates it, and no shown code ever removes entries.
     */
    public static HashSet<String> reportedAds;

    /**
     * Logs host settings, device identity and policy state, then schedules follow-up checks. A
     * null settings argument returns without logging anything.
     */
    public static void reportStatus(AdConfig12 settings) {
        // The start time is taken before the debug check, so the elapsed value also covers early
        // returns.
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold. The same test
            // closes every method in the class.
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String hostPkgNameInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first suffix depends only on whether priority equals 1; any other priority, such as
        // 0 or 2, selects the other text. The local flag then adds a second suffix.
        hostPkgNameInfo += settings.getPriority() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        hostPkgNameInfo += settings.isLocalFlag() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only priority 1 together with the local flag off is logged at info level. Every other
        // combination, such as priority 1 with the local flag on, goes to error level with an
        // extra suffix.
        if (settings.getPriority() == 1 &&
                !settings.isLocalFlag()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), hostPkgNameInfo);
        } else {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    hostPkgNameInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The extra note at the end is left out only when the device identity equals the decoded
        // reference text. Any other value, including one from a different source, gets the note
        // appended.
        String sdkDeviceIdInfo = SdkCore.getDeviceIdentity();
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.eventHandler() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkDeviceIdInfo +
                        (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkDeviceIdInfo) ?
                                "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (settings.isFlagEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})));

        // The same variable now holds the UUID from getDeviceUuid, replacing the identity value
        // logged just above.
        sdkDeviceIdInfo = SdkCore.getDeviceUuid(SdkCore.getApp());

        String deviceAndroidId = DeviceInfo.getAndroidId(SdkCore.getApp());

        // equals is called on the UUID, so getDeviceUuid must not return null here. A mismatch
        // with the Android ID logs both values at error level.
        if (!sdkDeviceIdInfo.equals(deviceAndroidId)) {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkDeviceIdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceAndroidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkDeviceIdInfo);
        }
        // Runs on the main thread 5000 ms after reportStatus returns, so reportStatus's own
        // elapsed time does not include it. It logs an error if PolicyManager entry 0 is still not
        // done by then.
        HandlerUtils.postMainDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!PolicyManager.isEntryDone(0)) {
                TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            // The threshold inside the delayed tasks is one higher than the one used in the method
            // bodies.
            if (taskElapsed > 1715053719016L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // Runs 60000 ms later and logs an error if AdPreloadManager is not loading at that moment.
        // Each debug-mode call schedules both tasks again, so two calls queue four checks.
        HandlerUtils.postMainDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isLoading()) {
                TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715053719016L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with its message. Only codes 183002 and 183004 get extra explanatory
     * text.
     */
    public static void reportErrorCode(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String encryptedEx = "";
        // For 183002 the added text depends on the priority in SdkCore.getHostConfig(), not on any
        // argument. A priority of 1 picks one phrase and anything else picks the other.
        if (code == 183002) {
            encryptedEx = StringDecoder.decode(new byte[]{}, new byte[]{});
            encryptedEx += (SdkCore.getHostConfig().getPriority() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 183004) {
            encryptedEx = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Any other code keeps encryptedEx empty, so only the code and message appear. A null
        // message is joined in as the text "null", which is how Java string concatenation treats
        // null.
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + encryptedEx);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a free-form message in fixed prefix and suffix text and logs it at info level.
     */
    public static void reportMessage(String message) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs whether the user state allows the SDK to proceed.
     */
    public static void reportUserState(boolean allowed) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An error is logged only when allowed is false and the privacy policy has not been
        // accepted. When allowed is true, the && short-circuits and PrivacyPolicyManager is never
        // queried.
        if (!allowed && !PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs which loader serves a position.
     */
    public static void reportLoaderInfo(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source type is appended only when both the loader and its ad source are non-null.
        // Otherwise the line carries just the position id.
        if (adLoader != null && adLoader.getAdSource() != null) {
            loaderInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType();
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), loaderInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the version of each ad loader type the first time that type is seen.
     */
    public static void reportAdUnitOnce(BaseAdLoader baseAdLoader) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created before the null check on the loader, so even a call with null leaves
        // it allocated.
        if (reportedAds == null) {
            reportedAds = new HashSet<>();
        }
        if (baseAdLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This inner return ends the method exactly as the one after the if block does.
                return;
            }
            return;
        }
        // 每种类型只输出一次
        if (reportedAds.contains(baseAdLoader.getType())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The type is recorded before the config lookup and the log call. If either of them
        // throws, the type is still marked and is not logged on later calls.
        reportedAds.add(baseAdLoader.getType());
        // The version name is preferred. When loadConfig returns null for this type, the loader's
        // source is logged in its place.
        AdConfigManager.VersionConfig versionConfig = AdConfigManager.loadConfig(baseAdLoader.getType());
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAdLoader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (versionConfig != null ? versionConfig.getVersionName() : baseAdLoader.getSource()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a position together with the result code and message. A null result logs only the
     * position, with no code or message.
     */
    public static void reportAdInfo(String positionId, Result result) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getCode() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +
            result.getMessage() : ""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps an event name in fixed text and logs it at info level.
     */
    public static void reportEvent(String event) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + event +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message has the same shape at both levels: success goes to info and anything else goes
     * to error.
     */
    public static void reportByLevel(String message, boolean success) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success the line includes the description from SdkCore.getSdkParams(). On failure it is
     * fixed text that does not read the params.
     */
    public static void reportInitResult(boolean success) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getSdkParams().getDescription());
        } else {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one fixed line at info level, taking no input.
     */
    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a result code with an optional description and picks the level from two flags.
     */
    public static void reportResultCode(int code, String message, boolean isError, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a description. Any other code, for example
        // 404, is logged with an empty one.
        String codeDesc = "";
        if (5 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isError is checked first, so isError true with isSuccess true still logs an error. Info
        // is used only for isError false with isSuccess true. Both false also gives error level,
        // with different surrounding text.
        if (isError) {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isSuccess) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeDesc +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a position's status along with its cached strategy id, when one exists.
     */
    public static void reportPosition(String positionId, String status) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The strategy id is added only when AdConfigCache holds a config for this position. For
        // an uncached id the line omits it.
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(positionId);
        if (positionConfigBean != null) {
            positionInfo += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getStgId();
        }
        String positionInfo2 = positionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + status;
        // status must not be null, because contains is called on it. The keyword groups are tested
        // in order and the first match wins, so at most one suffix is added. A status matching
        // none of them is logged unchanged.
        if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionInfo2 = positionInfo2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionInfo2 = positionInfo2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionInfo2 = positionInfo2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionInfo2 = positionInfo2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), positionInfo2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent lines: the message, and the content fields.
     */
    public static void reportErrorDetail(ContentInfo contentInfo, String message) {
        long startTime = System.currentTimeMillis();
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty skips both a null and an empty message. The content line below is
        // written either way.
        if (!TextUtils.isEmpty(message)) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        }
        // A null contentInfo skips the second line. Otherwise its id, type, slot and source are
        // joined into one info entry.
        if (contentInfo != null) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.id +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.type +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.slot +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + contentInfo.source);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
