/*
 * Defines twelve integer code constants with hexadecimal values from 0x01 to 0x11, skipping 0x0B
 * to 0x0D, 0x0F and 0x10.
 */
package unnamed;

public interface AdCodes2 {

    int CODE_1 = 0x01, CODE_2 = 0x02, CODE_3 = 0x03,
            CODE_4 = 0x04, CODE_5 = 0x05, CODE_6 = 0x06,
            CODE_7 = 0x07, CODE_8 = 0x08, CODE_9 = 0x09, CODE_10 = 0x0A,
            CODE_14 = 0x0E, CODE_17 = 0x11;

}
