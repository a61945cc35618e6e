/*
 * Static helpers for the reporting layer: choosing between two ints by a flag, merging or copying
 * JSONObject entries, pushing app and device fields into EventBus2, and normalizing the device
 * manufacturer into a brand string. The JSON helpers swallow every exception, so a failure part
 * way leaves the target holding whatever was written before it. reportAppInfo sets EventBus2's
 * common data, while reportJson and reportDeviceInfo go through mergeData.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils3 {
    /**
     * Returns noMergePackages when the flag is 0 or 2 and callPackage for any other value.
     * Example: (2, 5, 7) gives 7; (1, 5, 7) gives 5.
     */
    public static int chooseIntIfZeroOrTwo(int hasMergePackages, int callPackage, int noMergePackages) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = (hasMergePackages == 0 || hasMergePackages == 2) ? noMergePackages : callPackage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns valueIfZeroOrTwo when the flag is 0 or 2, otherwise otherValue: (0, 5, 7) gives 5
     * and (3, 5, 7) gives 7. It therefore behaves like chooseIntIfZeroOrTwo with the last two
     * arguments swapped.
     */
    public static int chooseIntIfNotZeroOrTwo(int hasMergePackages, int valueIfZeroOrTwo, int otherValue) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = (hasMergePackages == 0 || hasMergePackages == 2) ? valueIfZeroOrTwo : otherValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Copies every entry of old into build, first removing one key of build that equals the
     * incoming key ignoring case, so old wins and its spelling is kept. Example: old {UserId:1}
     * and build {userid:2, x:3} leave build as {UserId:1, x:3}. Only the first matching key is
     * removed, so a build holding both userid and USERID keeps one of them.
     */
    public static void mergeJsonIgnoreCase(JSONObject old, JSONObject build) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception, including one from a null argument, is caught and ends the merge with the
        // keys handled so far already applied.
        try {
            Iterator<String> keys = old.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> otherKeys = build.keys();
                while (true) {
                    if (otherKeys.hasNext()) {
                        String otherKey = otherKeys.next();
                        // An empty key skips removal but is still put below.
                        if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(otherKey.toLowerCase())) {
                            build.remove(otherKey);
                            // Breaks right after remove so the iterator over build's keys is never
                            // advanced once the object has changed.
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Runs whether or not a match was removed, overwriting an exact-case key in build
                // directly.
                build.put(key, old.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies each entry of newJson into jsonObject, overwriting keys with exactly the same
     * spelling. Unlike mergeJsonIgnoreCase, it keeps keys that differ only in case. A null source
     * returns at once, and any other failure stops the copy silently.
     */
    public static void copyJson(JSONObject newJson, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (newJson == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = newJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                jsonObject.put(key, newJson.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts session id, device identity and app name into one object and sets it as EventBus2's
     * common data. setCommonData sits inside the try, so if a put throws, nothing is set and only
     * the stack trace is printed.
     */
    public static void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject appInfo = new JSONObject();
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getSessionId());
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getDeviceIdentity());
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventBus2.getInstance().setCommonData(appInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the caller's object to EventBus2.mergeData unchanged.
     */
    public static void reportJson(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus2.getInstance().mergeData(jsonObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects session id and device identity, each under two keys, plus the app version code and
     * the platform SDK level, then merges them. mergeData runs after the try, so a failed put
     * still merges the entries written before it.
     */
    public static void reportDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getSessionId());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getSessionId());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getDeviceIdentity());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getDeviceIdentity());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus2.getInstance().mergeData(deviceInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trims Build.MANUFACTURER and maps three known names, matched ignoring case and tested in
     * order, to fixed normalized values; any other value comes back trimmed. A null manufacturer
     * is replaced by a fixed fallback before the checks, and an empty value is returned without
     * comparison. An exception during a check returns the trimmed value.
     */
    public static String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String brand;
        if (manufacturer == null) {
            brand = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            brand = manufacturer.trim();
        }
        try {
            if (TextUtils.isEmpty(brand)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return brand;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                String normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return normalized;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                String normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return normalized;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand)) {
                String normalized = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return normalized;
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053719146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return brand;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053719146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return brand;
        }
    }
}
