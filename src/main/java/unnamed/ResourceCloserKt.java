/*
 * Closes or releases an object of any type, choosing the call by its runtime type and letting any
 * failure escape unchanged. The types are tried in order and the first matching branch wins.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceCloserKt {
        public static void closeQuietly(final Object o) {
            try {
                // This check comes first, so on platform versions where TypedArray,
                // MediaMetadataRetriever or MediaDrm implement AutoCloseable, close() handles them
                // here.
                if (o instanceof AutoCloseable)
                {
                    ((AutoCloseable) o).close();
                    return;
                }
                if (o instanceof ExecutorService)
                {
                    ExecutorsKt.close((java.util.concurrent.ExecutorService) o);
                    return;
                }
                if (o instanceof TypedArray)
                {
                    ((android.content.res.TypedArray) o).recycle();
                    return;
                }
                if (o instanceof MediaMetadataRetriever)
                {
                    ((android.media.MediaMetadataRetriever) o).release();
                    return;
                }
                if (o instanceof MediaDrm)
                {
                    ((android.media.MediaDrm) o).release();
                    return;
                }
                ResourceFallback.close(o);
            } catch (Throwable throwable) {
                // Failures, checked ones included, reach the caller as thrown rather than wrapped.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as is; the
            // RuntimeException return type only lets the caller write throw.
            throw (T) thrown;
        }
    }
