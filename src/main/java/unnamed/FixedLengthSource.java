package unnamed;

import java.io.IOException;

/**
 * A {@link Source} wrapper that checks the number of bytes read against an expected length.
 */
public final class FixedLengthSource extends ForwardingSource {
    private long bytesRead;
    private final boolean enforceLength;
    private final long expectedLength;

    /**
     * If {@code enforceLEngth} is {@code true}, reads are capped at {@code expectedLength}.
     * Reading a different number of bytes than expected fails with an {@link IOException}.
     * */
    public FixedLengthSource(Source delegate, long expectedLength, boolean enforceLEngth) {
        super(delegate);
        delegate.getClass();

        this.expectedLength = expectedLength;
        this.enforceLength = enforceLEngth;
    }

    // Truncates the buffer to its first size bytes.
    private final void discardExcessBytes(Buffer buffer, long size) {
        Buffer truncated = new Buffer();
        truncated.writeAll(buffer);
        buffer.write(truncated, size);
        truncated.clear();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            long byteCount2;
            // Once more than expectedLength bytes have been read, a zero-byte read is made so that
            // the check below reports the overrun.
            if (bytesRead > expectedLength) {
                byteCount2 = 0L;
            } else if (enforceLength) {
                // Bytes still allowed. With expected 10 and 7 read, a request for 8192 is cut to
                // 3.
                long byteCount1 = expectedLength - bytesRead;
                if (byteCount1 == 0L) {
                    // At exactly expectedLength, end of stream is reported without reading the
                    // delegate.
                    return -1L;
                }
                byteCount2 = Math.min(byteCount, byteCount1);
            } else {
                byteCount2 = byteCount;
            }
            long count = super.read(sink, byteCount2);
            // -1 marks end of stream and adds nothing to the count.
            if (count != -1L) {
                bytesRead += count;
            }
            // Fails when the stream ends short or when more bytes arrived than expected.
            if (bytesRead < expectedLength && count == -1L || bytesRead > expectedLength) {
                if (count > 0L && bytesRead > expectedLength) {
                    // Drops the excess from the end of sink. With expected 10 and 12 read, the
                    // last 2 bytes are removed.
                    discardExcessBytes(sink, (sink.size() - (bytesRead - expectedLength)));
                }
                throw new IOException("expected " + expectedLength + " bytes but got " + bytesRead);
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape from a method that does not declare
        // it.
        throw (T) thrown;
    }
}
