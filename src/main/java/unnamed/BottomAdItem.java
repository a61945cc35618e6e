/*
 * Wraps one bottom ad pool config item given at construction. The getter hands it back unchanged,
 * timing its own body and printing the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItem {
    /**
     * Set once in the constructor and never replaced, so every getItem call returns this same
     * reference.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItem(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTimestamp = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = item;
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718970L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
