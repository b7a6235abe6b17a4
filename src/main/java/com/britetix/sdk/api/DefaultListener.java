package com.britetix.sdk.api;

import android.os.Bundle;

import androidx.annotation.Keep;

/**
 * SDK utility class - Listener implementation with default implementations to override. Allows you to
 * implement only one method without changing class signature.
 * SDK users can implement their own listener by only overriding necessary callback function of the {@link Listener}
 * public interface.
 */
@Keep
public class DefaultListener<T> implements Listener<T> {

    /**
     * Default implementation of {@link Listener#onProvided(Object)}
     *
     * @param t   object of T to act on
     */
    @Override
    public void onProvided(T t) {
        // default implementation
    }

    /**
     * Default implementation of {@link Listener#onError(BritetixError, Bundle)}
     *
     * @param e error recieved
     * @param b bundle to act on
     */
    @Override
    public void onError(BritetixError e, Bundle b) {
        // default implementation
    }
}
