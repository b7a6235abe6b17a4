/*
 * Adapts a plain Iterable to IterableSource, so that each element is cast to GoKey when it is
 * grouped and counted.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterable implements IterableSource {
    final Iterable source;

    public KeyIterable(Iterable iterable) {
        this.source = iterable;
    }

    @Override // unnamed.IterableSource
    public Object cast(Object obj) {
        return (GoKey) obj;
    }

    @Override // unnamed.IterableSource
    public Iterator openIterator() {
        return this.source.iterator();
    }
}
