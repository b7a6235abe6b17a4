/*
 * Holds a set of items and marks itself disposed on the main thread.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ResourceHolder implements Disposable, Releasable {
    private final Set items = new HashSet();
    private boolean disposed = false;


    public void dispose() {
        // Must be called on the main thread, which ThreadChecks enforces.
        ThreadChecks.assertMainThread();
        // The flag is set before the set is walked.
        disposed = true;
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            Casts.cast(iterator.next());
            throw null;
        }
    }
}
