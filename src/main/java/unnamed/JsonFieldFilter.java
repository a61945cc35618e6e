/*
 * Decides, for fastjson, which properties of an object get serialized. The constructor collects
 * the names given by @JSONField on the target class's own declared fields into the include set.
 * apply lets null objects and objects of other classes through untouched. It drops names in the
 * exclude set and, when the include set is non-empty, drops any name not in it. The getters hand
 * out the live sets, so callers can change filtering after construction.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> includes = new HashSet<>();
    private final Set<String> excludes = new HashSet<>();

    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        // getDeclaredFields covers only fields declared in the target class itself. Annotated
        // fields inherited from a superclass are not added, so they are filtered out whenever the
        // include set is non-empty.
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // The annotation's name is recorded, not the Java field name, and fields without
                // @JSONField are skipped entirely.
                includes.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            // 对象为空时直接序列化
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718921L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(object)) {
            // 序列化的类和参数不一致
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718921L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Excludes take precedence over includes: a name present in both sets is dropped.
        if (excludes.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718921L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An empty include set means no whitelist, so every non-excluded name passes. For example,
        // a target class with no @JSONField fields serializes all properties except excluded ones.
        if (includes.size() != 0 && !includes.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718921L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the backing set itself, not a copy, so adding to it changes the results of later
     * apply calls.
     */
    public Set<String> getIncludes() {
        long startTime = System.currentTimeMillis();
        Set<String> result = includes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Set<String> getExcludes() {
        long startTime = System.currentTimeMillis();
        Set<String> result = excludes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> result = targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718921L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
