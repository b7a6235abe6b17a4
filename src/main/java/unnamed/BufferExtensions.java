/*
 * Static helpers that skip bytes of a ByteSource by working on its internal buffer. The getClass()
 * calls act as null checks, so a null argument throws before any work is done.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class BufferExtensions {
    private static final ByteSource placeholderSource;

    static  {
        placeholderSource = new SourceBuffer();
    }

    public static final long discard(ByteSource $this$discard, long byteCount) {
        $this$discard.getClass();
        $this$discard.request(byteCount);
        // request may load fewer bytes than asked, so only what is buffered gets skipped; e.g.
        // asking for 100 with 40 buffered skips 40 and returns 40.
        long skipped = Math.min(byteCount, bufferSize($this$discard));
        $this$discard.getBuffer().skip(skipped);
        return skipped;
    }

    public static long discard$default(ByteSource source, long byteCount, int mask, Object marker) {
        // Bit 1 of mask marks byteCount as omitted and turns it into Long.MAX_VALUE, so everything
        // request brings in is skipped.
        return discard(source, (mask & 1) != 0 ? Long.MAX_VALUE : byteCount);
    }

    public static final long bufferSize(ByteSource $this$bufferSize) {
        $this$bufferSize.getClass();
        return $this$bufferSize.getBuffer().getSize();
    }

    public static final void skipWhile(ByteSource $this$skipWhile, Function1 predicate) {
        $this$skipWhile.getClass();
        predicate.getClass();
        // The loop consumes nothing itself: predicate must read from the buffer to make progress,
        // and a false result ends the skipping.
        while(!$this$skipWhile.isExhausted()) {
            if(!((Boolean)predicate.invoke($this$skipWhile.getBuffer())).booleanValue()) {
                return;
            }
        }
    }
}
