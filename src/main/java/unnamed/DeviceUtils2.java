/*
 * Supplies the application Context, fetched from the module that RefectionHelper returns for
 * ContentLoaderFactory, and a random id kept in an SpStore built on that Context. getUniqueId
 * calls getContext and reads the stored id. It generates and saves a new id only when the stored
 * value is null or empty, so later calls return the saved id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Provides the application context and a persisted random device id.
 *
 */
public final class DeviceUtils2 {

    /**
     * Throwing keeps the class static-only, even against reflective construction.
     */
    private DeviceUtils2() {
        throw new RuntimeException(DeviceUtils2.class.getSimpleName()+ StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static Context getContext() {
        final long startTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed a fixed threshold.
        Context toReturn = RefectionHelper.getModule(ContentLoaderFactory.class).getApplicationContent();

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053725652L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return toReturn;
    }

    public static String getUniqueId() {
        final long startTime = System.currentTimeMillis();
        SpStore spStore = new SpStore(getContext(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String uniqueId = spStore.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        if (TextUtils.isEmpty(uniqueId)) {
            // Keeps the first 16 characters of a random UUID string after every occurrence of a
            // fixed substring is removed.
            uniqueId = UUID
                .randomUUID()
                .toString()
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                .substring(0, 16);
            // The new id is persisted so the next call finds it and skips generation.
            spStore.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uniqueId);
        }

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053725652L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return uniqueId;
    }
}
