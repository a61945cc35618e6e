/*
 * Classifies the current device identity from SdkCore by comparing it with identifiers held in the
 * host configuration or with a decoded string. Each check reads the identity afresh and keeps no
 * state, so results follow any change in SdkCore. Equality is called on the identity itself, so a
 * null identity throws NullPointerException in every check except isInRestrictedRange and
 * isAlwaysValid. isInRestrictedRange also relies on isPrimaryMode.
 */
package unnamed;

public class ModeUtils {
    /**
     * True only when the identity equals the host configuration's extra id exactly; equals is
     * case-sensitive.
     */
    public static boolean isPrimaryMode() {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (SdkCore.getDeviceIdentity()
                .equals(SdkCore.getHostConfig().getExtraId())) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Same comparison as isPrimaryMode but against the secondary id.
     */
    public static boolean isSecondaryMode() {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (SdkCore.getDeviceIdentity()
                .equals(SdkCore.getHostConfig().getSecondaryId())) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isTertiaryMode() {
        long start, elapsed;
        start = System.currentTimeMillis();
        // The comparison target is whatever StringDecoder.decode returns for the two byte arrays
        // passed here.
        if (SdkCore.getDeviceIdentity()
                .equals(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Groups combined checks that reuse the same identity and configuration lookups.
     */
    public static class ModeChecker {
        public static boolean isKnownMode() {
            long start, elapsed;
            start = System.currentTimeMillis();
            String currentMode = SdkCore.getDeviceIdentity();
            AdConfig12 config = SdkCore.getHostConfig();
            // True when the identity matches either configured id; the secondary id is tested
            // first and the extra id is read only if that fails.
            if (currentMode.equals(config.getSecondaryId()) ||
                    currentMode.equals(config.getExtraId())) {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        public static boolean isUnlistedMode() {
            long start, elapsed;
            start = System.currentTimeMillis();
            String currentMode = SdkCore.getDeviceIdentity();
            // The extra id is checked before the decoded string, so the decoder is called only
            // when the extra id does not match.
            if (currentMode.equals(SdkCore.getHostConfig().getExtraId()) ||
                    currentMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        /**
         * Returns false only for a non-primary identity whose numeric value lies in 61 to 72
         * inclusive, and true otherwise.
         */
        public static boolean isInRestrictedRange() {
            long start, elapsed;
            start = System.currentTimeMillis();
            String deviceId = SdkCore.getDeviceIdentity();
            int deviceNumber = 0;
            try {
                // A non-numeric or null identity throws here and leaves deviceNumber at 0, which
                // falls outside the range, so such devices get true.
                deviceNumber = Integer.parseInt(deviceId);
            } catch (Exception ignored) {
            }
            // The primary check runs before the range test, so a primary identity of "65" still
            // returns true while a non-primary "65" returns false.
            if (ModeUtils.isPrimaryMode()) {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (deviceNumber >= 61 && deviceNumber <= 72) {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719139L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        /**
         * Returns true without reading any state.
         */
        public static boolean isAlwaysValid() {
            long start, elapsed;
            start = System.currentTimeMillis();
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719139L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
