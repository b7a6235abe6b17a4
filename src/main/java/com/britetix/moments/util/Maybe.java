/*
 * Optional wrapper in which a null value means absent: hasValue tests for it, value throws when
 * absent, and the valueOr overloads supply a fallback. valuesOf drops empty wrappers and unwraps
 * the rest by chaining Iterate.select and Iterate.collect.
 */
package com.britetix.moments.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Maybe<T> {
    private final T value;

    public Maybe() {
        this.value = null;
    }

    public Maybe(@Nullable T maybeValue) {
        this.value = maybeValue;
    }

    public boolean hasValue() {
        return value != null;
    }

    public static <T>Iterable<T> valuesOf(Iterable<Maybe<T>> maybes) {
        // The select step keeps only wrappers with a value, so value() in the collect step never
        // throws; e.g. [Maybe(a), Maybe(), Maybe(b)] becomes [a, b].
        return Iterate.collect(
                Iterate.select(maybes, new Predicate<Maybe<T>>() {
                    @Override
                    public boolean check(Maybe<T> maybe) {
                        return maybe.hasValue();
                    }
                }),
                new Func1<T, Maybe<T>>() {
                    @Override
                    public T invoke(Maybe<T> maybe) {
                        return maybe.value();
                    }
                }
        );
    }

    /**
     * Get wrapped value.
     * Ensure {@link #hasValue()} is true before calling this method.
     *
     * @return the wrapped value
     * @throws IllegalStateException if there is no value wrapped
     */
    @NonNull
    public T value() {
        if (value == null) {
            throw new IllegalStateException("Maybe did not hold any value!");
        } else {
            return value;
        }
    }

    public T valueOr(@Nullable T other) {
        if (value != null) {
            return value;
        } else {
            return other;
        }
    }

    /**
     * The provider is called only when there is no value, so a costly default is built lazily; its
     * result may itself be null.
     */
    public T valueOr(@NonNull Func<T> defaultProvider) {
        if (value != null) {
            return value;
        } else {
            return defaultProvider.invoke();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Maybe)) {
            return false;
        }
        @SuppressWarnings("unchecked")
        Maybe<T> other = (Maybe<T>) obj;

        // Two empty wrappers are equal and an empty one never equals a full one; this matches
        // hashCode, which gives 0 for empty.
        if (hasValue() && other.hasValue()) {
            return value().equals(other.value());
        } else {
            return hasValue() == other.hasValue();
        }
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
