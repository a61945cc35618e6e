/*
 * Opens an MMKV store for the given name by delegating to MmkvManager2.getStore, timing the call
 * and printing the duration only above a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    public static MMKV openMmkv(String secondaryTag) {
        long startNanos = System.currentTimeMillis();
        MMKV result = MmkvManager2.getStore(secondaryTag);
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053719001L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
