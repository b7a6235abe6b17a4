package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link BufferMetadataDecoder} that parses application information tables.
 */
public final class AppInfoMetadataDecoder extends BufferMetadataDecoder {

    /**
     * Returns null rather than empty metadata when no entry has both a base and a name.
     */
    private static Metadata parseAppInfo(BitReader reader) {
        // Skip the table id and the section flags.
        reader.skipBits(12);
        // Section length in bytes, counted from the end of this field.
        int sectionLength = reader.readBits(12);
        // End of the application loop; the last 4 bytes of the section are not parsed.
        int bytesRead = sectionLength + reader.getBytePosition() - 4;

        // Fixed-size header fields before the common descriptors length, not parsed.
        reader.skipBits(44);
        // Common descriptors are skipped.
        int descriptorsLength = reader.readBits(12);
        reader.skipBytes(descriptorsLength);

        reader.skipBits(16);
        List<AppInfoTable> appInfoTables = new ArrayList<>();
        while (reader.getBytePosition() < bytesRead) {
            reader.skipBits(48);
            int appId = reader.readBits(8);
            reader.skipBits(4);

            // Length of this entry's descriptor loop.
            int dllLength = reader.readBits(12);

            // Absolute end of this entry's descriptor loop, so unknown descriptors can be skipped
            // by jumping here.
            int dllEnd = reader.getBytePosition() + dllLength;
            String base = null;
            String name = null;
            while (reader.getBytePosition() < dllEnd) {
                int descTag = reader.readBits(8);
                int descLength = reader.readBits(8);
                int descEnd = reader.getBytePosition() + descLength;
                if (descTag == 0x02) {
                    int protocolId = reader.readBits(16);
                    reader.skipBits(8);
                    // A base string is read only for protocol id 0x0003; other protocols are
                    // passed over by the jump to the descriptor end.
                    if (protocolId == 0x0003) {
                        while (reader.getBytePosition() < descEnd) {
                            int len = reader.readBits(8);
                            base = reader.readString(len, TextCharsets.DEFAULT);
                            int extCount = reader.readBits(8);
                            for (int i = 0; i < extCount; i++) {
                                int extLen = reader.readBits(8);
                                reader.skipBytes(extLen);
                            }
                        }
                    }
                } else if (descTag == 0x15) {
                    name = reader.readString(descLength, TextCharsets.DEFAULT);
                }
                // Realign to the descriptor's declared end however much of it was read, so unknown
                // tags and partial parses never shift later fields.
                reader.setBitPosition(descEnd * 8);
            }
            // Same realignment for the whole entry.
            reader.setBitPosition(dllEnd * 8);
            // An entry is only kept when both parts of its URL were found.
            if (base != null && name != null) {
                appInfoTables.add(new AppInfoTable(appId, base + name));
            }
        }
        return appInfoTables.isEmpty() ? null : new Metadata(appInfoTables);
    }


    @Override
    protected Metadata decode(MetadataInput inputBuffer, ByteBuffer buffer) {
        byte tableId = buffer.get();
        if (tableId == 0x74) {
            // The reader covers the backing array up to the limit, not from the current position,
            // so parseAppInfo skips the table id again itself.
            return parseAppInfo(new BitReader(buffer.array(), buffer.limit()));
        } else {
            return null;
        }
    }
}
