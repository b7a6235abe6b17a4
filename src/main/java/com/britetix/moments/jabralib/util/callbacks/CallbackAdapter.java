/*
 * Passes SDK callback results on to the local Callback type, turning each error into its toString
 * text and dropping the Bundle.
 */
package com.britetix.moments.jabralib.util.callbacks;

import android.os.Bundle;

import com.britetix.sdk.api.BritetixError;

public class CallbackAdapter<T> implements com.britetix.sdk.api.Callback<T> {
    private final Callback<T> callback;

    public CallbackAdapter(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(BritetixError britetixError, Bundle bundle) {
        callback.onError(britetixError.toString());
    }

    @Override
    public void onProvided(T result) {
        callback.onProvided(result);
    }
}
