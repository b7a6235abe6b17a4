/*
 * Computes the CRC-32 of a file's bytes minus a trailing signature, reading 4096 bytes at a time.
 * An IOException gives -1.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * CRC-32 of a firmware file without its trailing signature; -1 when the file can't be read.
 */
public final class CrcCalculator {
    private CrcCalculator() {
    }

    public static long compute(File file, int signatureLength) {
        // A negative signatureLength counts as 0. For example, a 1000-byte file with a 64-byte
        // signature is checksummed over its first 936 bytes. A signature longer than the file
        // skips the loop and returns the CRC of no bytes, 0.
        long length = file.length() - Math.max(0, signatureLength);
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[4096];
        try (InputStream in = new FileInputStream(file)) {
            while (length > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                // The loop stops at end of stream, so the result covers only the bytes actually
                // read.
                if (read <= 0) {
                    break;
                }
                crc.update(buffer, 0, read);
                length -= read;
            }
        } catch (IOException e) {
            return -1;
        }
        return crc.getValue();
    }
}
