/*
 * Immutable pair of two nullable values with null-aware equality and hashing, so pairs can be
 * compared by content or used as map keys. Iterate.group returns its groups as these pairs.
 */
package com.britetix.moments.util;

public class ValuePair<TFirst,TSecond> {

    private final TFirst first;
    private final TSecond second;

    public ValuePair(TFirst first, TSecond second) {
        this.first = first;
        this.second = second;
    }

    public TFirst first() {
        return first;
    }

    public TSecond second() {
        return second;
    }

    @Override
    public String toString() {
        return "<"+first+", "+second+">";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The instanceof check means a UniformValuePair equals a ValuePair with the same fields.
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair other = (ValuePair)obj;
        final boolean firstEquals = fieldEquals(this.first, other.first);
        final boolean secondEquals = fieldEquals(this.second, other.second);
        return firstEquals && secondEquals;
    }

    @Override
    public int hashCode() {
        // XOR makes the hash order-blind: (a, b) and (b, a) hash alike, and any pair with two
        // equal values hashes to 0.
        return (fieldHash(first) ^ fieldHash(second));
    }

    private boolean fieldEquals(Object fieldA, Object fieldB) {
        return fieldA == null ? fieldB == null : fieldA.equals(fieldB);
    }

    private int fieldHash(Object field) {
        return field == null ? 0 : field.hashCode();
    }
}
