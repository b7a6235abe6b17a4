/*
 * Wraps one boolean as a script value. It converts to number, boolean and string, compares and
 * hashes by the wrapped value, and copies itself. toString is its only callable method; any other
 * method name is reported through ScriptErrors.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanValue implements JsValue {
    private final boolean value;

    /**
     * A null argument is stored as false, so new BooleanValue(null) equals new
     * BooleanValue(false).
     */
    public BooleanValue(Boolean value) {
        boolean unboxed;
        if (value != null) {
            unboxed = value;
        } else {
            unboxed = false;
        }

        this.value = unboxed;
    }

    @Override
    public JsValue callMethod(String name, CallContext callContext, List arguments) {
        if (Intrinsics.areEqual("toString", name)) {
            return new StringValue(String.valueOf(this.value));
        }
        // If fail returns, the caller gets null. For example, calling valueOf on true reports
        // "true.valueOf is not a function."
        ScriptErrors.fail("%s.%s is not a function.", new Object[]{String.valueOf(this.value), name});
        return null;
    }

    @Override
    public Double asNumber() {
        // true converts to 1.0 and false to 0.0.
        return this.value ? 1.0 : 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return this.value;
    }

    @Override
    public String asString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BooleanValue)) {
            return false;
        } else {
            return this.value == ((BooleanValue) other).value;
        }
    }

    @Override
    public Iterator getIterator() {
        // A boolean offers no iterator, so callers get null here.
        return null;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public JsValue copy() {
        return new BooleanValue(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
