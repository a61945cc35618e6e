package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the key-value stores of the repositories, as {@link MmkvFactory} does. */
public class BaseMmkvRepository {
    public static MMKV openMmkv(String id) {
        return MmkvFactory.openMmkv(id);
    }
}
