/*
 * Guard predicate evaluated against an attribute map keyed by I.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.Map;

public interface ICondition<I> {
    boolean evaluate(Map<I, Object> attributes);
}
