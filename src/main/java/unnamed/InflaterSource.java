/*
 * Decompresses bytes from a buffered source into a sink buffer through a java.util.zip.Inflater.
 * read repeats readInflated, which hands the source's head segment to the inflater, inflates into
 * the sink's tail segment, then skips the source past whatever input the inflater consumed.
 * inflaterBytesLeft carries that handed-over count between calls. End of stream is reported once
 * the inflater finishes or needs a dictionary, and a source that runs dry first raises
 * EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {

   private final BufferedSource2 source;
   private int inflaterBytesLeft;
   private final Inflater inflater;
   private boolean closed;

   public InflaterSource(Source source, Inflater inflater) {
      this(Sources.buffer(source), inflater);
   }

   public InflaterSource(BufferedSource2 source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   private void releaseConsumedInput() {
      if (inflaterBytesLeft == 0) return;
      // If 100 bytes were handed over and 30 remain, 70 are skipped and 30 stay pending.
      int consumedInputBytes = inflaterBytesLeft - inflater.getRemaining();
      inflaterBytesLeft -= consumedInputBytes;
      source.skip(consumedInputBytes);
   }

   @Override
   public long read(Buffer2 sink, long byteCount) {
      try {
         do {
            long bytesConsumed = readInflated(sink, byteCount);
            if (bytesConsumed > 0) {
               return bytesConsumed;
            }
            // A finished deflate stream, or one that needs a dictionary which is never set, ends
            // the source with -1.
            if (inflater.finished() || inflater.needsDictionary()) {
               return -1L;
            }
         } while (!source.exhausted());
         throw new EOFException("source exhausted prematurely");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them on read().
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public final boolean refillInflater() {
      // Input still pending from the last setInput is not replaced; a true result means the source
      // has nothing more to give.
      if (!inflater.needsInput()) return false;
      if (source.exhausted()) return true;
      BufferSegment head = source.getBuffer().head;
      head.getClass();
      inflaterBytesLeft = head.limit - head.pos;
      inflater.setInput(head.data, head.pos, inflaterBytesLeft);
      return false;
   }

   public final long readInflated(Buffer2 sink, long byteCount) throws IOException {
      if (byteCount < 0) {
         IllegalArgumentKt.fail("byteCount < 0: ", byteCount);
         return 0;
      }
      if (closed) {
         IllegalStateKt.fail("closed");
         return 0;
      }
      if (byteCount == 0) {
         return 0;
      } else {
         try {
            BufferSegment tail = sink.writableSegment(1);
            // Caps the read at the room left in the 8192-byte tail segment: a limit of 8000 with
            // byteCount 1000 gives 192.
            int maxBytesToRead = (int) Math.min(byteCount, 8192 - tail.limit);
            refillInflater();
            int bytesInflated = inflater.inflate(tail.data, tail.limit, maxBytesToRead);
            releaseConsumedInput();
            if (bytesInflated > 0) {
               tail.limit += bytesInflated;
               long size = sink.size();
               sink.setSize(size + bytesInflated);
               return bytesInflated;
            }
            // An empty tail just taken from writableSegment goes back to the pool, so the sink
            // keeps no empty segment.
            if (tail.pos == tail.limit) {
               sink.head = tail.pop();
               BufferSegmentPool.recycle(tail);
            }
            return 0;
         } catch (DataFormatException e) {
            throw new IOException(e);
         }
      }
   }

   @Override
   public Timeout timeout() {
      return source.timeout();
   }

   @Override
   public void close() {
      // Repeat closes do nothing; end frees the inflater before the underlying source is closed.
      if (closed) return;
      inflater.end();
      closed = true;
      source.close();
   }
}
