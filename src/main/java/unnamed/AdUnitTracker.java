/*
 * Placeholder loader that only carries a unit id: it loads nothing, claims no type and no view,
 * and reports the unit id as its resolved type.
 */
package unnamed;

import android.content.Context;

public class AdUnitTracker extends BaseAdLoader {

    /**
     * Set only by the constructor and returned unchanged by resolveType; it is null if null was
     * passed in.
     */
    private String unitId;

    public AdUnitTracker(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void doLoad(Context context, AdSettings unitConfig) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718921L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsType(int resolveType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718921L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String resolveType() {
        long startTime = System.currentTimeMillis();
        String unitId;
        unitId = this.unitId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718921L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public boolean canShow(int showView) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718921L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
