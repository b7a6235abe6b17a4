/*
 * Read-only list view over a StringList. Reads, size, byte-string access and iteration go to the
 * delegate, and mutating operations throw UnsupportedOperationException. Elements are cast to
 * String on the way out, so the delegate must hold strings. Iterators wrap the delegate's own and
 * report its positions.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Inherited AbstractList mutators such as add(Object), set and remove(int) also throw
 * UnsupportedOperationException, since only read methods are overridden here.
 */
public class StringListView extends AbstractList implements RandomAccess, StringList {

    private final StringList delegate;

    public StringListView(StringList stringList) {
        this.delegate = stringList;
    }

    /**
     * Adding a byte string is refused, so the view never changes the delegate.
     */
    @Override
    public void add(kotlin.reflect.jvm.internal.impl.protobuf.d byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int i) {
        // A non-string element from the delegate raises ClassCastException here.
        return (String) this.delegate.get(i);
    }

    @Override
    public List getUnderlyingElements() {
        // Passes on the delegate's underlying elements as returned, without wrapping them.
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {

            // Obtained when iterator() is called, so each iterator walks the delegate from its own
            // start.
            Iterator inner = delegate.iterator();

            @Override
            public String next() {
                return (String) this.inner.next();
            }

            @Override
            public boolean hasNext() {
                return this.inner.hasNext();
            }

            @Override
            public void remove() {
                // Removal through the iterator is refused, like every other mutation of the view.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public StringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of building another
        // wrapper.
        return this;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.protobuf.d getByteString(int i) {
        // Byte-string access goes straight to the delegate, with no String cast.
        return this.delegate.getByteString(i);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new ListIterator() {

            ListIterator inner;

            {
                // Starts at the requested index; any bounds check is left to the delegate's
                // listIterator.
                this.inner = delegate.listIterator(i);
            }

            // add, remove and set on this iterator all throw, so the delegate cannot be changed
            // through it.
            @Override
            public void add(Object obj) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.inner.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.inner.hasPrevious();
            }

            @Override
            public String next() {
                return (String) this.inner.next();
            }

            @Override
            public int nextIndex() {
                // Index values come from the delegate, so they match positions in the underlying
                // list.
                return this.inner.nextIndex();
            }

            @Override
            public String previous() {
                return (String) this.inner.previous();
            }

            @Override
            public int previousIndex() {
                return this.inner.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(Object obj) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
