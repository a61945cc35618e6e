/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed getters
 * and setters. When a key is absent, the getters fall back to an empty string, 0, 0L, false or 0f,
 * while getBooleanOr takes its own default. Every write uses a fresh editor and commit(), so it
 * reaches storage synchronously before the method returns. Each method also times itself and
 * prints the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp 存储
 */
public class SpStore {
    /**
     * This is assigned once in the constructor, and every method reads and writes through it.
     */
    private SharedPreferences sp;

    public SpStore(Context context, String name) {
        // MODE_PRIVATE limits the file to this app, and the same name gives the same preferences
        // across SpStore instances.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // An absent key reads as an empty string, so callers need contains to tell it apart from a
        // stored empty value.
        String s = sp.getString(key, "");
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        // This reports presence whatever the stored type, which lets callers tell a real 0 or
        // false from the defaults the getters return.
        boolean b = sp.contains(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);

        // commit blocks until the write finishes; its boolean result is discarded here, unlike in
        // remove.
        edit.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // As SharedPreferences does, this throws ClassCastException when the key holds a value of
        // another type.
        int i = sp.getInt(key, 0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();

        long aLong = sp.getLong(key, 0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aLong;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);

        edit.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();

        boolean aBoolean = sp.getBoolean(key, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aBoolean;
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        // The int literal 0 widens to 0f as the float default.
        float aFloat = sp.getFloat(key, 0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aFloat;
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, value);
        edit.commit();
        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This works like getBoolean but the caller picks the default: getBooleanOr("x", true) returns
     * true for a key never written.
     */
    public boolean getBooleanOr(String key, boolean defaultValue) {
        long start = System.currentTimeMillis();
        boolean aBoolean = sp.getBoolean(key, defaultValue);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aBoolean;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        // This is the only write method that returns commit's result, which is true when the
        // removal was written to storage.
        boolean commit = edit.commit();
        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053719319L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }
}
