/*
 * Maps a pair of bytes to a small integer code through a fixed table, and maps a code back to its
 * parts: getIndex returns the pair's first byte and getCategory its second. For first bytes 0 to
 * 8, second bytes 0 to 2 give 3 times the first plus the second, and second bytes 3 and 4 give 50
 * plus twice the first, plus 0 or 1. A few extra pairs take codes 70 to 77. The pair of two 0xFF
 * bytes takes 255, which the decoders receive as the byte -1.
 */
package unnamed;

import java.util.HashMap;

public class CodeTable implements CodeMapping {
    // Keyed by the two bytes of a code pair written as decimal strings one after the other
    static final HashMap codeMap = new HashMap<String, Integer>() {
        {
            // Each block of five rows fixes one first byte; for example (2, 1) gives 3*2+1 = 7 and
            // (2, 4) gives 50+2*2+1 = 55.
            put(Byte.toString((byte) 0) + Byte.toString((byte) 0), 0);
            put(Byte.toString((byte) 0) + Byte.toString((byte) 1), 1);
            put(Byte.toString((byte) 0) + Byte.toString((byte) 2), 2);
            put(Byte.toString((byte) 0) + Byte.toString((byte) 3), 50);
            put(Byte.toString((byte) 0) + Byte.toString((byte) 4), 51);

            put(Byte.toString((byte) 1) + Byte.toString((byte) 0), 3);
            put(Byte.toString((byte) 1) + Byte.toString((byte) 1), 4);
            put(Byte.toString((byte) 1) + Byte.toString((byte) 2), 5);
            put(Byte.toString((byte) 1) + Byte.toString((byte) 3), 52);
            put(Byte.toString((byte) 1) + Byte.toString((byte) 4), 53);

            put(Byte.toString((byte) 2) + Byte.toString((byte) 0), 6);
            put(Byte.toString((byte) 2) + Byte.toString((byte) 1), 7);
            put(Byte.toString((byte) 2) + Byte.toString((byte) 2), 8);
            put(Byte.toString((byte) 2) + Byte.toString((byte) 3), 54);
            put(Byte.toString((byte) 2) + Byte.toString((byte) 4), 55);

            put(Byte.toString((byte) 3) + Byte.toString((byte) 0), 9);
            put(Byte.toString((byte) 3) + Byte.toString((byte) 1), 10);
            put(Byte.toString((byte) 3) + Byte.toString((byte) 2), 11);
            put(Byte.toString((byte) 3) + Byte.toString((byte) 3), 56);
            put(Byte.toString((byte) 3) + Byte.toString((byte) 4), 57);

            put(Byte.toString((byte) 4) + Byte.toString((byte) 0), 12);
            put(Byte.toString((byte) 4) + Byte.toString((byte) 1), 13);
            put(Byte.toString((byte) 4) + Byte.toString((byte) 2), 14);
            put(Byte.toString((byte) 4) + Byte.toString((byte) 3), 58);
            put(Byte.toString((byte) 4) + Byte.toString((byte) 4), 59);

            put(Byte.toString((byte) 5) + Byte.toString((byte) 0), 15);
            put(Byte.toString((byte) 5) + Byte.toString((byte) 1), 16);
            put(Byte.toString((byte) 5) + Byte.toString((byte) 2), 17);
            put(Byte.toString((byte) 5) + Byte.toString((byte) 3), 60);
            put(Byte.toString((byte) 5) + Byte.toString((byte) 4), 61);

            put(Byte.toString((byte) 6) + Byte.toString((byte) 0), 18);
            put(Byte.toString((byte) 6) + Byte.toString((byte) 1), 19);
            put(Byte.toString((byte) 6) + Byte.toString((byte) 2), 20);
            put(Byte.toString((byte) 6) + Byte.toString((byte) 3), 62);
            put(Byte.toString((byte) 6) + Byte.toString((byte) 4), 63);

            put(Byte.toString((byte) 7) + Byte.toString((byte) 0), 21);
            put(Byte.toString((byte) 7) + Byte.toString((byte) 1), 22);
            put(Byte.toString((byte) 7) + Byte.toString((byte) 2), 23);
            put(Byte.toString((byte) 7) + Byte.toString((byte) 3), 64);
            put(Byte.toString((byte) 7) + Byte.toString((byte) 4), 65);

            put(Byte.toString((byte) 8) + Byte.toString((byte) 0), 24);
            put(Byte.toString((byte) 8) + Byte.toString((byte) 1), 25);
            put(Byte.toString((byte) 8) + Byte.toString((byte) 2), 26);
            put(Byte.toString((byte) 8) + Byte.toString((byte) 3), 66);
            put(Byte.toString((byte) 8) + Byte.toString((byte) 4), 67);

            // These pairs lie outside the 0 to 8 grid, with first bytes 14, 9, 10 and 16, and
            // their codes 70 to 77 stay clear of the grid's 0 to 26 and 50 to 67.
            put(Byte.toString((byte) 0x0e) + Byte.toString((byte) 0), 70);

            put(Byte.toString((byte) 0x09) + Byte.toString((byte) 0), 71);

            put(Byte.toString((byte) 0x0A) + Byte.toString((byte) 0), 72);

            put(Byte.toString((byte) 0x10) + Byte.toString((byte) 0), 75);
            put(Byte.toString((byte) 0x10) + Byte.toString((byte) 1), 76);
            put(Byte.toString((byte) 0x10) + Byte.toString((byte) 2), 77);

            // Both bytes are cast from 0xFF and so equal -1, making the key "-1-1"; the value 255
            // becomes -1 once narrowed to a byte.
            put(Byte.toString((byte) 0xFF) + Byte.toString((byte) 0xFF), 255);
        }
    };

    @Override
    public Integer lookup(byte first, byte second) {
        // Builds the key the same way as the table and returns null for any unlisted pair, such as
        // (9, 1), whose key "91" is absent.
        return (Integer) codeMap.get(Byte.toString(first) + Byte.toString(second));
    }

    @Override
    public byte getCategory(byte code) {
        // Checked before the switch because -1, the byte form of 255, would otherwise fall to the
        // default and come back as 0.
        if (code == -1) {
            return (byte) -1;
        }
        // Returns the pair's second byte: codes 3a+1 and 76 give 1, codes 3a+2 and 77 give 2, the
        // even codes 50 to 66 give 3 and the odd codes 51 to 67 give 4. For example 57, from (3,
        // 4), gives 4. Every other listed code came from second byte 0 and reaches the default.
        switch (code) {
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 19:
            case 22:
            case 25:
            case 76:
                return (byte) 1;
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            case 17:
            case 20:
            case 23:
            case 26:
            case 77:
                return (byte) 2;
            case 50:
            case 52:
            case 54:
            case 56:
            case 58:
            case 60:
            case 62:
            case 64:
            case 66:
                return (byte) 3;
            case 51:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
                return (byte) 4;
            default:
                return (byte) 0;
        }
    }

    @Override
    public byte getIndex(byte code) {
        // As in getCategory, -1 has to be caught here before it reaches the default case.
        if (code == -1) {
            return (byte) -1;
        }
        // Returns the pair's first byte, so 57 gives 3 and 76 gives 16; codes from first byte 0
        // (0, 1, 2, 50, 51) are not listed and get 0 from the default.
        switch (code) {
            case 3:
            case 4:
            case 5:
            case 52:
            case 53:
                return (byte) 1;
            case 6:
            case 7:
            case 8:
            case 54:
            case 55:
                return (byte) 2;
            case 9:
            case 10:
            case 11:
            case 56:
            case 57:
                return (byte) 3;
            case 12:
            case 13:
            case 14:
            case 58:
            case 59:
                return (byte) 4;
            case 15:
            case 16:
            case 17:
            case 60:
            case 61:
                return (byte) 5;
            case 18:
            case 19:
            case 20:
            case 62:
            case 63:
                return (byte) 6;
            case 21:
            case 22:
            case 23:
            case 64:
            case 65:
                return (byte) 7;
            case 24:
            case 25:
            case 26:
            case 66:
            case 67:
                return (byte) 8;
            // The extra codes map back to the first bytes they were stored under: 70 to 0x0e, 71
            // to 0x09 and 72 to 0x0A.
            case 70:
                return (byte) 14;
            case 71:
                return (byte) 9;
            case 72:
                return (byte) 10;
            case 75:
            case 76:
            case 77:
                return (byte) 16;
            default:
                return (byte) 0;
        }
    }
}
