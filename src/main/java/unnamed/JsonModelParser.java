/*
 * Turns org.json input into content, timeout and list models with opt getters, so a missing or
 * mistyped field falls back to a default instead of throwing. parsePlayConfig and
 * parseExtendedConfig both start with fillPlayConfig, which fills the shared fields;
 * parseExtendedConfig then reads more fields from the same object. fillPlayConfig hands its nested
 * object to parseTimingConfig and its array to parseStringList. parsePlaylistInfo parses raw text
 * into three string lists. In debug mode each public parser logs its result serialized with
 * fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 模型解析器
 */
public class JsonModelParser {

    /**
     * Writes the shared fields into result, which must be non-null; it takes RequestParams, so the
     * ContentInfo instances built by both content parsers can be passed in. A null object leaves
     * result untouched.
     */
    private static void fillPlayConfig(RequestParams result, JSONObject object) {
        // Every method here records its start time and, on each return path, prints its elapsed
        // milliseconds only when they exceed the threshold constant.
        final long method_start_time = System.currentTimeMillis();

        if (object == null) {
            // The timing check is repeated here because this early return skips the one at the
            // end.
            final long method_time = System.currentTimeMillis() - method_start_time;
            if (method_time > 1715053719013L) {
                System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 解析
        result.title = object.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // visible defaults to true and level to 1 when the key is absent or not convertible,
        // whereas pageIndex, expanded, cacheable and startTime fall back to 0 or false; the
        // optString fields get an empty string, not null.
        result.visible = object.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
        result.pageIndex = object.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
        result.level = object.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
        // pageInfo stays null when the nested key is absent or not an object, since
        // parseTimingConfig returns null for a null argument.
        result.pageInfo = parseTimingConfig(object.optJSONObject(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        result.expanded = object.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
        result.name = object.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        result.cacheable = object.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
        // tags is never null: a missing array gives an empty list.
        result.tags = parseStringList(object.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        result.startTime = object.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);

        // 耗时超过阈值时输出耗时
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new ContentInfo; with a null jsonObject no field is assigned here, so every
     * field keeps what the constructor set.
     */
    public static ContentInfo parseExtendedConfig(JSONObject jsonObject) {
        final long method_start_time = System.currentTimeMillis();
        ContentInfo config = new ContentInfo();

        if (jsonObject != null) {
            // Shared fields are filled first; the extended fields below come from the same object.
            fillPlayConfig(config, jsonObject);

            config.isRead = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            config.title3 = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.subtitle = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.source = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.author = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.isFavorite = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            config.isPinned = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);

            // timestamp is written only when the key exists, so an absent key keeps the
            // constructed value instead of forcing 0, while a present but non-numeric value still
            // becomes 0.
            if (jsonObject.has(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                config.timestamp = jsonObject.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
            }

            config.isVisible = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            config.summary = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.coverUrl = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.tags2 = parseStringList(jsonObject.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})));
            config.detailUrl = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            config.imageUrl = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        // Serializing the whole object is skipped unless debug mode is on.
        if (SdkCore.isDebugMode()) {
            TimedLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null for a null object; otherwise a new RequestTimeout with enabled defaulting to
     * false and timeoutMillis to 0.
     */
    private static RequestTimeout parseTimingConfig(JSONObject jsonObject) {
        final long method_start_time = System.currentTimeMillis();
        if (jsonObject == null) {
            final long method_time = System.currentTimeMillis() - method_start_time;
            if (method_time > 1715053719013L) {
                System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        RequestTimeout requestTimeout = new RequestTimeout();

        // 解析
        requestTimeout.enabled = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
        // A numeric string is coerced to a long by org.json; any other non-numeric value falls
        // back to 0.
        requestTimeout.timeoutMillis = jsonObject.optLong(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0L);

        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return requestTimeout;
    }

    /**
     * Passes jsonObject straight to fillPlayConfig, which handles null itself, so a null input
     * yields a ContentInfo with no fields assigned.
     */
    public static ContentInfo parsePlayConfig(JSONObject jsonObject) {
        final long method_start_time = System.currentTimeMillis();
        ContentInfo config = new ContentInfo();
        fillPlayConfig(config, jsonObject);
        if (SdkCore.isDebugMode()) {
            TimedLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns a new mutable list, empty for a null or empty array, so callers never receive null.
     */
    private static List<String> parseStringList(JSONArray array) {
        final long method_start_time = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i);
                // Entries whose text is empty are dropped, so ["a", "", "b"] gives [a, b]; numbers
                // are kept in their text form.
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }

        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Returns null only for null or empty text; any other input yields a ListConfig, even when it
     * is not valid JSON.
     */
    public static ListConfig parsePlaylistInfo(String response) {
        final long method_start_time = System.currentTimeMillis();
        if (TextUtils.isEmpty(response)) {
            final long method_time = System.currentTimeMillis() - method_start_time;
            if (method_time > 1715053719013L) {
                System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ListConfig config = new ListConfig();
        // Only the JSONObject constructor can throw here; on malformed text none of the three
        // lists is assigned and the ListConfig is still returned.
        try {
            JSONObject object = new JSONObject(response);
            // Each list is empty rather than null when its key is missing.
            config.defaultList = parseStringList(object.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})));
            config.includeList = parseStringList(object.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})));
            config.excludeList = parseStringList(object.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (SdkCore.isDebugMode()) {
            TimedLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719013L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }

}
