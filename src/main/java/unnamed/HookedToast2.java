/*
 * Replaces the Handler inside an existing Toast's internal object with a DelegatingHandler that
 * wraps the original. It uses reflection fields looked up once, when the class loads. The static
 * block finds a private field of Toast, then a Handler field on that field's type; both field
 * names come from StringDecoder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast2 extends Toast {
    private static Field tnField;

    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }

    }

    public HookedToast2(Context context) {
        super(context);
    }

    /**
     * 用代理Handler替换Toast内部的Handler
     *
     * @param toast Toast
     */
    public static void hookHandler(Toast toast) {
        long block_t = System.currentTimeMillis();
        try {
            // If the static lookup failed, its exception was ignored and tnField is still null.
            // This line then throws a NullPointerException, which the catch below prints, leaving
            // the toast unchanged.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new DelegatingHandler(preHandler));
        } catch (Exception e) {

            e.printStackTrace();
        }
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053719321L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
