/*
 * Wraps an attribute key and produces an ICondition that holds only when the attribute map
 * contains that key mapped to Boolean true.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.Map;

public class ConditionWrapper<I> {

    private I value;

    /**
     * Package-private, so only code in the statemachine package can create wrappers.
     */
    ConditionWrapper(final I value) {
        this.value = value;
    }

    public ICondition isTrue() {
        // A missing key gives false. A non-Boolean value throws ClassCastException, and a key
        // mapped to null throws NullPointerException on unboxing; both are caught and give false.
        return attributes -> {
            try {
                if(!attributes.containsKey(value)) {
                    return false;
                }
                return (Boolean) attributes.get(value);
            } catch (Exception e) {
                return false;
            }
        };
    }
}
