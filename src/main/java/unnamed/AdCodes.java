/*
 * Holds integer code constants and declares no methods.
 */
package unnamed;

public interface AdCodes {

    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;

    int CODE_10 = 10;

    public static final int CODE_10029 = 10029;

    int CODE_10030 = 10030;
}
