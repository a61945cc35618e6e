/*
 * Calls classes that are looked up by name at runtime through reflection, so this class has no
 * compile-time link to them. callStringMethod is the shared path for string results: it obtains an
 * instance from a static no-argument method, then calls a two-String method on it. getVersionCode
 * and fetchString go through callStringMethod. initWithActivity constructs a new instance from an
 * Activity, initApplication passes the Application to an instance obtained statically, and
 * getLogConfigs calls a static method returning LogConfigE[]. Every method catches all exceptions,
 * prints the stack trace and falls back to null, -1 or doing nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class SdkBridge {
    /**
     * Returns null if any lookup or invoke fails or the target returns null. args may be null, as
     * fetchString passes.
     */
    private static String callStringMethod(String methodName, String args) {
        long startTime = System.currentTimeMillis();
        String value = null;
        try {
            Class<?> classType = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // invoke(null) calls a static method, and its result becomes the receiver for the call
            // below.
            Object instance = classType.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method targetMethod = classType.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // setAccessible lets the call reach a non-public method.
            targetMethod.setAccessible(true);
            // A non-String result throws ClassCastException, which is caught, so value stays null.
            value = (String) targetMethod.invoke(instance, methodName, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getVersionCode() {
        long startTime = System.currentTimeMillis();
        try {
            String value = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null result maps to -1, the same value as a failure.
            if (null == value) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053719014L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            // "42" gives 42. A non-numeric string such as "12a" throws NumberFormatException,
            // which is caught below and returns -1.
            int versionCode = Integer.parseInt(value);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public static void initWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // 反射的方式调用接口
            Class classType = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a constructor taking exactly an Activity; a new instance is built on each call
            // and not kept.
            Object instance = classType.getDeclaredConstructor(Activity.class).newInstance(activity);
            final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method method = classType.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // Calls a no-argument method and discards its return value.
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String fetchString() {
        long startTime = System.currentTimeMillis();
        // Passes null as the second String argument.
        String value = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] logConfigs = null;
        try {
            Class classType = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = classType.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Static call; any failure leaves the result null, so callers must handle null as well
            // as an array.
            logConfigs = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {

            Class classType = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = classType.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The instance comes from a static no-argument method and then receives the
            // Application through the second lookup.
            Object instance = method.invoke(null);
            Method Method = classType.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            Method.setAccessible(true);
            Method.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
