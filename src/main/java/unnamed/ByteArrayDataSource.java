/*
 * Serves reads from one fixed, non-empty byte array. open sets a cursor and a byte budget from the
 * data spec and reports the transfer start. read copies from the cursor and reports each batch of
 * transferred bytes, and close reports the transfer end once per successful open.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSourceException;

/**
 * A data source for reading from a byte array.
 */
public final class ByteArrayDataSource extends BaseDataSource {

    private final byte[] data;

    private Uri uri;
    private int readPosition;
    private int bytesRemaining;
    private boolean opened;

    /**
     * @param data The data to be read.
     */
    public ByteArrayDataSource(byte[] data) {
        super(false);
        Checks.checkNotNull(data);
        // An empty array is rejected here, so open and read always work on at least one byte of
        // data.
        Checks.checkArgument(data.length > 0);
        this.data = data;
    }

    @Override
    public long open(com.google.android.exoplayer2.upstream.a dataSpec) throws DataSourceException {
        this.uri = dataSpec.a;
        transferInitializing(dataSpec);
        long position = dataSpec.g;
        byte[] bytes = this.data;
        // A position equal to the length is allowed and leaves zero bytes, so the first read
        // returns -1.
        if(position > bytes.length) {
            throw new DataSourceException(2008);
        }

        this.readPosition = ((int)position);
        // E.g. 10 bytes opened at position 4 leave 6 bytes; a spec length of 3 then caps this at
        // 3.
        this.bytesRemaining = bytes.length - ((int)position);
        long length = dataSpec.h;
        if(length != -1) {
            this.bytesRemaining = ((int)Math.min(((long)this.bytesRemaining), length));
        }

        this.opened = true;
        transferStarted(dataSpec);
        position = dataSpec.h;
        // A spec length other than -1 is returned as given; with -1, the remaining count computed
        // above is returned.
        if(position != -1) {
            return position;
        }

        return (long)this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        // Zero-length reads return 0 before the end check, so they never report end of input.
        if(readLength == 0) {
            return 0;
        }

        if(this.bytesRemaining == 0) {
            return -1;
        }

        // Reads at most what is left; e.g. asking for 8 with 6 remaining copies 6, and the next
        // read returns -1.
        int bytesRead = Math.min(readLength, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, bytesRead);
        this.readPosition += bytesRead;
        this.bytesRemaining -= bytesRead;
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void close() {
        // The opened flag keeps transferEnded from firing twice or without an open; the uri is
        // cleared either way.
        if(this.opened) {
            this.opened = false;
            transferEnded();
        }

        this.uri = null;
    }
}
