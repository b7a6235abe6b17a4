package com.britetix.sdk.api;

import android.os.Bundle;

import androidx.annotation.Keep;

/**
 * SDK utility class - Callback implementation with default implementations to override. Allows you to
 * implement only one method without changing class signature.
 * SDK users can implement their own callback by only overriding necessary callback function of the {@link Callback}
 * public interface.
 */
@Keep
public class DefaultCallback<T> implements Callback<T> {

    /**
     * Default implementation of {@link Callback#onProvided(Object)}
     *
     * @param t   result to act on
     */
    @Override
    public void onProvided(T t) {
        // default implementation
    }

    /**
     * Default implementation of {@link Callback#onError(BritetixError, Bundle)}
     *
     * @param e error recieved
     * @param b bundle to act on
     */
    @Override
    public void onError(BritetixError e, Bundle b) {
        // default implementation
    }
}
