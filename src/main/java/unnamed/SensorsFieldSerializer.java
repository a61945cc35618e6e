/*
 * Builds a JSONObject from the fields declared on clazz that carry @AutoSensorsField, reading each
 * value from obj by reflection and using the annotation's value() as the key. Null values are
 * skipped. Strings, JSONObject and JSONArray are stored as they are, numbers and characters
 * through primitive overloads of put, and any other object as its fastjson JSON string. A field
 * that fails to read or put is printed and skipped, so the result may be partial. A class with no
 * declared fields gives null, while a class whose fields are all unannotated gives an empty
 * object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsFieldSerializer {

    /**
     * obj must be an instance of clazz or of a subclass. Reading a field from an unrelated object
     * throws IllegalArgumentException, which the per-field catch swallows, so that key is left
     * out. Inherited fields are not visited, because getDeclaredFields covers clazz alone.
     */
    public static JSONObject toSensorsJson(JsonSerializable obj, Class<?> clazz) {
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            // Making the whole array accessible lets private fields be read by fd.get below.
            Field.setAccessible(fields, true);
            JSONObject userInfoObj = new JSONObject();
            Field fd;
            for (Field field : fields) {
                fd = field;
                try {
                    AutoSensorsField sensorsField = fd.getAnnotation(AutoSensorsField.class);
                    if (sensorsField == null) {
                        continue;
                    }
                    // 获取字段值
                    Object value = fd.get(obj);
                    if (value != null) {
                        // 字段名称
                        String name = sensorsField.value();
                        if (value instanceof String) {
                            userInfoObj.put(name, value);
                        } else if (value instanceof Long) {
                            userInfoObj.put(name, ((Long) value).longValue());
                        } else if (value instanceof Integer) {
                            userInfoObj.put(name, ((Integer) value).intValue());
                        } else if (value instanceof Double) {
                            userInfoObj.put(name, ((Double) value).doubleValue());
                        } else if (value instanceof Float) {
                            // JSONObject has no float overload, so the value widens to double:
                            // 0.1f is stored as 0.10000000149011612. A NaN or infinite value makes
                            // put throw, and that field is skipped.
                            userInfoObj.put(name, ((Float) value).floatValue());
                        } else if (value instanceof Character) {
                            // A char selects the int overload of put, so 'A' is stored as the
                            // number 65, not as a one-letter string.
                            userInfoObj.put(name, ((Character) value).charValue());
                        } else if (value instanceof JSONObject) {
                            userInfoObj.put(name, (JSONObject) value);
                        } else if (value instanceof JSONArray) {
                            userInfoObj.put(name, (JSONArray) value);
                        } else { // 复杂类型序列化为String
                            // Every other type ends up here, Boolean included, so true is stored
                            // as the string "true" rather than as a JSON boolean.
                            userInfoObj.put(name, JSON.toJSONString(value));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return userInfoObj;
        }
        return null;
    }

}
