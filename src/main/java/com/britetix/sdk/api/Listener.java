package com.britetix.sdk.api;

/**
 * Interface as base for all listeners.
 * @param <T> the type of data passed to this Listener.
 */
public interface Listener<T> extends Callback<T> {
}
