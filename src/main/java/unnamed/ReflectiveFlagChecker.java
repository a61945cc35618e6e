package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {
    public static boolean isReflectiveFlagSet() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            final Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method instanceMethod = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) {
                return false;
            }
            final Object instance = instanceMethod.invoke(null);
            if (instance == null) {
                return false;
            }
            final Method flagMethod = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (flagMethod == null) {
                return false;
            }

            final Object value = flagMethod.invoke(instance);

            if (value instanceof Boolean) {
                return (boolean) value;
            }
        } catch (Throwable e) {
            if (FeatureFlags.isPushEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
