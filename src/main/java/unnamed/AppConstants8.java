/*
 * Groups constants under nested interfaces: three int state codes running 0, 1 and 2, and String
 * constants that StringDecoder.decode computes from byte arrays when each nested interface is
 * first initialized.
 */
package unnamed;

public interface AppConstants8 {

    interface StateCodes {
        /**
         * STATE_NONE is zero, so an int field left at its default value reads as this state.
         */
        int STATE_NONE = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
    }

    interface NameConstants {
        String value = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface KeyConstants {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
