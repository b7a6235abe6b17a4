/*
 * Reads a version, a record kind and a timestamp from fixed offsets of a byte array when
 * constructed.
 */
package unnamed;

public class BinaryRecordHeader {
    private final int version;
    private final RecordKind kind;
    private final long timestamp;

    public BinaryRecordHeader(byte[] data) {
        this.version = ByteReader.readInt(data, 0);
        this.kind = RecordKind.fromCode(ByteReader.readByte(data, 1));
        this.timestamp = ByteReader.readLong(data, 3);
    }
}
