package unnamed;

import java.lang.reflect.Field;

/** Reads a declared field of an object by reflection. */
public class ReflectUtils {

    public static Object getField(Object target, Class<?> owner, String name) throws Exception {
        // Only fields declared on owner itself, not inherited ones; a wrong name throws
        // NoSuchFieldException, and target may be null for a static field.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object getFieldValue(Object target, Class<?> owner, String name) throws Exception {
        return getField(target, owner, name);
    }
}
