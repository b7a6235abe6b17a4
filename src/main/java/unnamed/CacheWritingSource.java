/*
 * Passes a response body through to the caller while copying every byte read into a cache entry.
 * Reaching end of stream commits the entry by closing cacheBody, and a read error or early close
 * aborts it. The cacheRequestClosed flag makes sure only one of commit and abort happens, and only
 * once.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CacheWritingSource implements Source {
    final BufferedSink cacheBody;
    final CacheRequest cacheRequest;
    final BufferedSource2 source;
    private boolean cacheRequestClosed;

    CacheWritingSource(BufferedSource2 bufferedSource2, CacheRequest cacheRequest, BufferedSink bufferedSink) {
        this.source = bufferedSource2;
        this.cacheRequest = cacheRequest;
        this.cacheBody = bufferedSink;
    }

    /**
     * On a failed read the cache request is aborted before the exception is rethrown unwrapped
     * through sneakyThrow.
     */
    @Override // unnamed.Source
    public long read(Buffer2 sink, long j) {
        try {
            sink.getClass();
            long bytesRead;
            try {
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = this.source.read(sink, j);
            } catch (IOException e) {
                if (!this.cacheRequestClosed) {
                    this.cacheRequestClosed = true;
                    this.cacheRequest.abort();
                }
                throw e;
            }
            // End of stream means the entry is complete, so closing the cache sink commits it.
            if (bytesRead == -1L) {
                if (!this.cacheRequestClosed) {
                    this.cacheRequestClosed = true;
                    this.cacheBody.close();
                }
                return -1L;
            }
            // The new bytes sit at the tail of sink: with 10 bytes already buffered and 4 read,
            // size is 14 and offsets 10 to 13 are copied.
            sink.copyTo(this.cacheBody.buffer(), sink.size() - bytesRead, bytesRead);
            this.cacheBody.flushCompleted();
            return bytesRead;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // An early close first tries to drain the rest within 100 milliseconds; if that fails the
        // partial entry is aborted. The upstream source is closed either way.
        if (!this.cacheRequestClosed && !SourceUtils.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.cacheRequestClosed = true;
            this.cacheRequest.abort();
        }
        this.source.close();
    }

    @Override // unnamed.Source
    public Timeout timeout() {
        return this.source.timeout();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
