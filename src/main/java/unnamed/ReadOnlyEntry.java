/*
 * A fixed key/value pair in which either part may be null; setValue always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

final class ReadOnlyEntry implements Map.Entry, ParamsHolder {
    private final Object key;
    private final Object value;

    public ReadOnlyEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object obj) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }
}
