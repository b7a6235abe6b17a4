/*
 * Holds one fixed object and returns it from get. The constructor is private and of rejects null
 * with the message "instance cannot be null", so only NULL_HOLDER holds null.
 */
package unnamed;

public final class ValueHolder implements Factory, ValueSupplier {
    private final Object value;

    private static final ValueHolder NULL_HOLDER = new ValueHolder(null);

    private ValueHolder(Object obj){
        this.value = obj;
    }

    public static Factory of(Object object) {
        return new ValueHolder(Preconditions.checkNotNull(object, "instance cannot be null"));
    }

    @Override // unnamed.ValueSupplier
    public Object get() {
        return this.value;
    }
}
