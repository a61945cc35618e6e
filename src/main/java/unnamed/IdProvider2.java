/*
 * Static helpers that produce identifiers. generateUniqueId joins the Android ID, a random UUID,
 * the wall-clock time and the elapsed-realtime nanoseconds, then returns the MD5 string of that
 * text from EncryUtilsKt.stringMd5. generateRandomCode returns a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * @description: 统一处理Id的生成
 **/
public final class IdProvider2 {

    /**
     * 生成唯一ID
     * 采用 ANDROID_ID + UUID + 系统时间戳,组合MD5加密后
     *
     * @return 唯一Id
     */
    public static String generateUniqueId() {
        long currentTime = System.currentTimeMillis();
        String androidId = "";
        // If the application lookup or the Android ID read throws, the empty default stays, and
        // the id is built from the UUID and the two clock readings alone.
        try {
            androidId = DeviceInfo.getAndroidId(ServiceLocator.get(ApplicationHolder2.class).getApplication());
        } catch (Exception ignore) {
        }
        // 组成原始id
        String originId = androidId + UUID.randomUUID().toString() + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();
        // 加密
        String id = EncryUtilsKt.stringMd5(originId);
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719314L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static int generateRandomCode() {
        long currentTime = System.currentTimeMillis();
        // Each call makes a new generator seeded from System.nanoTime.
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) gives 0 to 899999998; adding 100000000 gives 100000000 to 999999998,
        // so the result always has nine digits.
        int randomCode = random.nextInt(899999999) + 100000000;
        long newTime = System.currentTimeMillis();
        long blockTime = newTime - currentTime;
        if (blockTime > 1715053719314L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return randomCode;
    }
}
