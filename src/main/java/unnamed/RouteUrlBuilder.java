/*
 * Builds route strings and escaped links, and starts a few ARouter or RouterHelper navigations.
 * Most builders join a decoded prefix with URLEncoder output of a base string, a path constant and
 * optional caller values. Each builder fetches that base through
 * DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) at call time, so results follow the
 * current state rather than a cached value. The only shared state is the set of static final
 * strings decoded once when the class is initialized, so no call order is needed. Some methods
 * reuse others: encodedHostUrl wraps profilePath and buildCouponDefaultUrl delegates to
 * buildCouponUrl.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteUrlBuilder {

    /**
     * Path constants are decoded once during static initialization and then appended after the
     * base string. Several builders share one constant: PATH_SEARCH feeds both encodedSearchUrl
     * and encodedHelpUrl, and PATH_PAYMENT feeds encodedPaymentUrl and encodedGroupUrl. Changing
     * one value therefore changes every link that uses it.
     */
    public static final String PATH_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PROFILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ORDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CART = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SETTINGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_HELP = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_CHAT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_NOTICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_FEEDBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_TOPIC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ACTIVITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_GROUP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_MEMBER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_INVITE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_PAYMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_COUPON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SHOP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_COMMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_VIDEO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_LIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_LOGOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_RANK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ORDER_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FOLLOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_RECOMMEND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SEARCH_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SUGGEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_WALLET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_HISTORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_FAVORITE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_UPLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SHARE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by formatTimedUrl, where it fills the second argument slot of the format pattern.
     */
    private static final String QUERY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The base and suffix are joined before encoding. The single-argument URLEncoder.encode uses
     * the platform default charset, turns spaces into + and escapes reserved characters, so the
     * joined path becomes one escaped token after the prefix. For example, a/b?c=1 becomes
     * a%2Fb%3Fc%3D1.
     */
    public static String encodedTopicUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The joined path is passed unescaped to RouterHelper.navigateWithParams, with null as its
     * second argument.
     */
    public static void navigateToTopic() {
        RouterHelper.navigateWithParams(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike the one-argument builders, this one names the charset explicitly and so must catch
     * UnsupportedEncodingException. On that failure the stack trace is printed, encode stays null,
     * and string concatenation makes the result end in the four characters null.
     */
    public static String encodedSignUrl() {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encode = null;
        try {
            encode = URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_FEEDBACK, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return asciiString + encode;
    }

    public static String encodedAddressUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_CART);
    }

    /**
     * Nothing is escaped here: str is appended raw after PATH_SHARE, so any reserved characters in
     * it stay as they are in the result.
     */
    public static String buildLiveUrl(String str) {
        return DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SHARE + str;
    }

    /**
     * Builds an ARouter postcard for a decoded route and attaches i and i2 as int extras under two
     * decoded keys, in that order. The no-argument navigation() then starts the route.
     */
    public static void routeWithIntParams(int i, int i2) {
        ARouter instance = ARouter.getInstance();
        instance.build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i2).navigation();
    }

    public static String encodedDetailUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefix + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_WALLET);
    }

    /**
     * The three boolean extras are fixed at true, false and true; only the string extra varies,
     * taking the caller's str.
     */
    public static void routeWithFlags(String str) {
        ARouter instance = ARouter.getInstance();
        instance.build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), str)
                .navigation();
    }

    /**
     * str follows PATH_VIDEO and a decoded separator inside the escaped part, so it is escaped
     * together with the path; encodedMemberUrl uses the same constant without the suffix.
     */
    public static String encodedInviteUrl(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_VIDEO + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Compares the current base string with a decoded constant using equals, which is
     * case-sensitive, and returns one of two decoded strings without escaping anything.
     */
    public static String loginStatusPath() {
        return DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * str is appended directly after PATH_TAG with no separator, so a str of 12 yields a path
     * ending in the constant followed by 12 before escaping.
     */
    public static String encodedTagUrl(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_TAG + str);
    }

    /**
     * The raw path str is used twice. First it is escaped on its own after the prefix; then prefix
     * plus str is escaped again and attached behind a second decoded string. The local named
     * encodedLoginOrSignUrl only holds that tail; the method of that name is not called. For a
     * path a/b, the middle shows a%2Fb, while any / in the prefix is escaped only in the tail.
     */
    public static String buildMessageUrl() {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SIGN;
        String encodedLoginOrSignUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(asciiString + str);
        return asciiString + URLEncoder.encode(str) + encodedLoginOrSignUrl;
    }

    /**
     * Builds the escaped PATH_ORDER link and writes it to the error log behind a decoded tag and
     * label. It then escapes the path again and returns the same text, so every call produces a
     * log line.
     */
    public static String buildFavoriteUrlAndLog() {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ORDER;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + asciiString + URLEncoder.encode(str));
        return asciiString + URLEncoder.encode(str);
    }

    /**
     * Plain substring test against PATH_SUGGEST; a null str throws NullPointerException from
     * contains.
     */
    public static boolean containsSearchKey(String str) {
        return str.contains(PATH_SUGGEST);
    }

    /**
     * Appends i in decimal after PATH_ADDRESS and a decoded separator, then forms the same
     * two-part result as buildMessageUrl. For example, i = -3 gives a path ending in -3, which
     * URLEncoder leaves unchanged because - is not escaped.
     */
    public static String buildHistoryUrl(int i) {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ADDRESS + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String encodedLoginOrSignUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(asciiString + str);
        return asciiString + URLEncoder.encode(str) + encodedLoginOrSignUrl;
    }

    public static String encodedUploadUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_COUPON);
    }

    public static String encodedWalletUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_HELP);
    }

    public static String encodedChatUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ACCOUNT);
    }

    /**
     * str goes straight after PATH_FOLLOW with no separator and is escaped with it.
     */
    public static String encodedMediaUrl(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_FOLLOW + str);
    }

    /**
     * Chooses between two decoded targets by DeviceParamsBuilder.isIdNotSet(), and unlike most
     * builders does not include the base string; both branches use the same prefix.
     */
    public static String encodedLoginOrSignUrl() {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceParamsBuilder.isIdNotSet()) {
            return asciiString + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asciiString + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String encodedSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SEARCH);
    }

    /**
     * Same isIdNotSet test as encodedLoginOrSignUrl, but returns the chosen decoded text with no
     * prefix and no escaping.
     */
    public static String loginPathByState() {
        return DeviceParamsBuilder.isIdNotSet() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Written the same way as buildHistoryUrl: PATH_ADDRESS, a decoded separator and i, returned
     * in the two-part shape.
     */
    public static String buildSuggestUrl(int i) {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ADDRESS + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String encodedLoginOrSignUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(asciiString + str);
        return asciiString + URLEncoder.encode(str) + encodedLoginOrSignUrl;
    }

    public static String encodedPaymentUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_PAYMENT);
    }

    public static String encodedSuggestUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SUGGEST);
    }

    public static String encodedFavoriteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_REPORT);
    }

    public static String encodedRankUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_COMMENT);
    }

    /**
     * The decoded pattern receives five arguments in order: base string, QUERY_KEY, str, str2, and
     * j boxed as Long. A pattern with fewer specifiers ignores the extra arguments; one asking for
     * more throws MissingFormatArgumentException. Uri.encode is used instead of URLEncoder, so
     * spaces become %20 instead of +, and ! ~ ' ( ) are left unescaped.
     */
    public static String formatTimedUrl(String str, String str2, long j) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()), QUERY_KEY, str, str2, Long.valueOf(j)));
    }

    /**
     * Note the argument order: str2 goes before str in the path, each after its own decoded
     * separator.
     */
    public static String buildShareUrl(String str, String str2) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_FAVORITE + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * TextUtils.isEmpty treats both null and an empty str as empty, and either gives the path
     * without separator and suffix. The escaped path is placed into a decoded format pattern. The
     * result is the formatted text, a decoded separator, and the formatted text escaped once more.
     * Inside the second copy the path is therefore escaped twice: / becomes %2F in the first copy
     * and %252F in the second.
     */
    public static String buildCouponUrl(String str) {
        String encode;
        if (TextUtils.isEmpty(str)) {
            encode = URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SEARCH_RESULT);
        } else {
            encode = URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SEARCH_RESULT + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
        return format + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(format);
    }

    /**
     * d is appended in Double's string form with no separator after PATH_DETAIL. So 12.5 gives
     * 12.5, 3 gives 3.0 and 1e7 gives 1.0E7 before escaping.
     */
    public static String buildPriceUrl(double d) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_DETAIL + d);
    }

    public static String encodedGroupUrl(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_PAYMENT + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Reuses profilePath, so changing that method changes this link too.
     */
    public static String encodedHostUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(profilePath());
    }

    public static String encodedShopUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SHOP);
    }

    /**
     * Returned raw, without prefix or escaping; encodedHostUrl escapes it.
     */
    public static String profilePath() {
        return DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_NOTICE;
    }

    /**
     * i goes straight after PATH_ORDER_DETAIL with no separator. So 42 yields a path ending in 42,
     * and -42 keeps its minus sign unescaped.
     */
    public static String encodedOrderUrl(int i) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ORDER_DETAIL + i);
    }

    public static String encodedAccountUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_UPLOAD);
    }

    public static String encodedFeedbackUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_ACTIVITY);
    }

    /**
     * Same shape as navigateToTopic; only the decoded suffix after the base string differs, as in
     * navigateToSettings.
     */
    public static void navigateToAccount() {
        RouterHelper.navigateWithParams(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Does not read DeviceParamsBuilder or FeatureFlags. The escaped part is a decoded string,
     * AppConstants.ROUTE_PARAM and another decoded string.
     */
    public static String encodedVideoUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.ROUTE_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two buffers are used. The first holds only the decoded prefix. The second collects base,
     * PATH_PARAMS, str, i, i2 and z, each after its own decoded separator, and only that second
     * part is escaped before being appended. z is written as true or false and the ints in
     * decimal; for example, str x, i 1, i2 2 and z false give x, 1, 2 and false in that order.
     */
    public static String buildOrderDetailUrl(String str, int i, int i2, boolean z) {
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer append = new StringBuffer(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled())).append(PATH_PARAMS);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer append2 = append.append(decode).append(str);
        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer append3 = append2.append(decode2).append(i);
        String decode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer stringBuffer2 = new StringBuffer(URLEncoder.encode(append3.append(decode3).append(i2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z).toString()));
        return stringBuffer.append(stringBuffer2.toString()).toString();
    }

    /**
     * Same layout as buildOrderDetailUrl with doubles in the numeric slots, written by Double's
     * toString, so 0.5 and 10 appear as 0.5 and 10.0.
     */
    public static String buildRangeUrl(String str, double d, double d2, boolean z) {
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer append = new StringBuffer(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled())).append(PATH_PARAMS);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer append2 = append.append(decode).append(str);
        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer append3 = append2.append(decode2).append(d);
        String decode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer stringBuffer2 = new StringBuffer(URLEncoder.encode(append3.append(decode3).append(d2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z).toString()));
        return stringBuffer.append(stringBuffer2.toString()).toString();
    }

    public static String buildCouponDefaultUrl() {
        // Passing null takes the empty branch of buildCouponUrl, giving the link without the
        // suffix.
        return buildCouponUrl(null);
    }

    /**
     * str is inserted raw after the first decoded string, so the caller must supply text that is
     * already valid at that place. Only the PATH_SETTINGS part with i is escaped, after two more
     * decoded strings.
     */
    public static String buildNoticeUrl(String str, int i) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SETTINGS + i)).toString();
    }

    public static String encodedMemberUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_VIDEO);
    }

    public static String encodedHelpUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_SEARCH);
    }

    public static String encodedActivityUrl() {
        // AppConstants.ROUTE_PARAM follows PATH_TOPIC directly and is escaped together with it.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_TOPIC + AppConstants.ROUTE_PARAM);
    }

    public static String encodedMessageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_MESSAGE);
    }

    public static String encodedCartUrl(int i) {
        // i follows a decoded separator after PATH_CHAT, all inside the escaped part.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_CHAT + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
    }

    public static void navigateToSettings() {
        RouterHelper.navigateWithParams(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String encodedSettingsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_LOGOUT);
    }

    public static String encodedIndexedUrl(int i, boolean z) {
        // z is written as 1 or 0 rather than true or false. For example, i 5 with z true ends the
        // path with 5, a decoded separator, then 1.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_LIVE + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z ? 1 : 0));
    }

    public static String encodedRecommendUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_RANK);
    }

    /**
     * Same two-part shape as buildMessageUrl, with PATH_HISTORY as the path and no caller input.
     */
    public static String buildHistoryUrlEncoded() {
        String asciiString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_HISTORY;
        String encodedLoginOrSignUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(asciiString + str);
        return asciiString + URLEncoder.encode(str) + encodedLoginOrSignUrl;
    }

    public static String encodedProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_MEMBER);
    }

    public static String encodedCartPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_GROUP);
    }

    public static String encodedSearchResultUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + PATH_INVITE);
    }
}
