package com.britetix.sdk.api;

/**
 * SDK utility interface
 */
public interface AsyncResult<T> {

    /**
     * Callback which is invoked while reporting back a value
     *
     * @param t Value of type T which is reported back from the SDK
     */
    void onProvided(T t);
}
