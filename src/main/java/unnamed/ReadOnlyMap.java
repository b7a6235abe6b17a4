/*
 * Presents an rfa as a java.util.Map that can be read but not changed. Lookups, emptiness and size
 * go straight to the delegate. The entry, key and values views are built over the same delegate on
 * first request and then reused. Each mutating method declared here throws
 * UnsupportedOperationException without looking at its arguments. Inherited default Map methods
 * such as getOrDefault and forEach are not overridden and work through the read methods and views
 * here.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

class ReadOnlyMap implements Map, hf6 {

    /**
     * Fixed at construction and read on every call, so later changes to the rfa show through get,
     * containsKey, size and the other direct reads.
     */
    private final rfa delegate;

    /**
     * Each view field stays null until its getter first runs, then holds the one view handed out
     * from then on.
     */
    private cd3 entrySetView;

    private yh6 keySetView;

    private nbd valuesView;

    public ReadOnlyMap(rfa delegate) {
        this.delegate = delegate;
    }

    public Set getEntrySetView() {
        cd3 view = this.entrySetView;
        if (view != null) {
            return view;
        }
        return this.entrySetView = new cd3(this.delegate);
    }

    public Set getKeySetView() {
        yh6 view = this.keySetView;
        if (view != null) {
            return view;
        }
        return this.keySetView = new yh6(this.delegate);
    }

    public Collection getValuesView() {
        nbd view = this.valuesView;
        if (view != null) {
            return view;
        }
        return this.valuesView = new nbd(this.delegate);
    }

    /**
     * Like every mutator here, throws even when the map is empty or the call would change nothing.
     */
    @Override // java.util.Map
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Key and value membership go to the delegate's c and d methods.
     */
    @Override // java.util.Map
    public boolean containsKey(Object key) {
        return this.delegate.c(key);
    }

    @Override // java.util.Map
    public boolean containsValue(Object value) {
        return this.delegate.d(value);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return getEntrySetView();
    }

    /**
     * Equal only to another ReadOnlyMap of exactly this class whose delegate lq5.e accepts; any
     * other Map, even one with the same entries, compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReadOnlyMap readOnlyMap = (ReadOnlyMap) obj;
        return lq5.e(this.delegate, readOnlyMap.delegate);
    }

    /**
     * Whatever the delegate's e returns for an absent key is what callers get.
     */
    @Override // java.util.Map
    public Object get(Object key) {
        return this.delegate.e(key);
    }

    /**
     * Reads the delegate's e field directly rather than calling a method.
     */
    public int getSize() {
        return this.delegate.e;
    }

    /**
     * Hash and string form both come from the delegate.
     */
    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return this.delegate.h();
    }

    @Override // java.util.Map
    public final Set keySet() {
        return getKeySetView();
    }

    @Override // java.util.Map
    public Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return getSize();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.Map
    public final Collection values() {
        return getValuesView();
    }

    /**
     * The two-argument remove and three-argument replace throw too, so no overload mutates.
     */
    @Override // java.util.Map
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
