/*
 * Holds shared constants: five negative error codes whose digits match their names, and two texts
 * built by StringDecoder when the interface is first initialized.
 */
package unnamed;

public interface bu {
    /**
     * 错误码常量
     */
    interface ErrorCodes {
        int ERROR_CODE_11110001 = -11110001;
        int ERROR_CODE_11110002 = -11110002;
        int ERROR_CODE_11110003 = -11110003;
        int ERROR_CODE_11110004 = -11110004;
        int ERROR_CODE_11110005 = -11110005;
    }

    String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface Messages {
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
