/*
 * Declares a buffered byte source that is also an NIO ReadableByteChannel. It combines whole and
 * fixed-length reads of bytes, byte strings and UTF-8 text, integer reads in default and Le
 * variants, and decimal or hex number parsing with searches, lookahead and option selection over
 * the same stream.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource2 extends Source, ReadableByteChannel {
    byte[] readByteArray();

    long readAllTo(Sink sink);

    String readUtf8Line();

    String readUtf8LineStrict(long limit);

    long readDecimalLong();

    Buffer2 getBuffer();

    /**
     * The two readFully overloads are the only members that declare a checked EOFException for
     * input that ends too early.
     */
    void readFully(Buffer2 sink, long byteCount) throws EOFException;

    long indexOf(ByteString bytes);

    String readUtf8();

    int readIntLe();

    void require(long byteCount);

    byte[] readByteArray(long byteCount);

    boolean exhausted();

    long indexOfElement(ByteString targetBytes);

    short readShortLe();

    long readHexadecimalUnsignedLong();

    long readLongLe();

    BufferedSource2 peek();

    InputStream inputStream();

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    boolean request(long byteCount);

    String readUtf8(long byteCount);

    void skip(long byteCount);

    ByteString readByteString(long byteCount);

    Buffer2 buffer();

    int select(Options options);
}
