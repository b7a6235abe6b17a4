/*
 * Reads two int values from a byte array via ByteUtils.readInt at positions 0 and 1.
 */
package unnamed;

public class IntPairHeader {

    private final int firstValue;
    private final int secondValue;

    public IntPairHeader(byte[] data) {
        this.firstValue = ByteUtils.readInt(data, 0);
        this.secondValue = ByteUtils.readInt(data, 1);
    }


}
