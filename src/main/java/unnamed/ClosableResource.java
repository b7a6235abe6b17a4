/*
 * Abstract closeable that pairs response metadata with a buffered source, and closing it closes
 * the source; a Builder takes a Context and builds an instance.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class ClosableResource implements Closeable {

    interface Builder {
        ClosableResource build();

        Builder setContext(Context context);
    }

    abstract ResponseMetadata metadata();

    abstract BufferedSource source();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        source().close();
    }
}
