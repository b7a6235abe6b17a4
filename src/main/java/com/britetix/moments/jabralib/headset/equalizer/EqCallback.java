/*
 * Adds a no-argument onSuccess to the SDK Callback for type T.
 */
package com.britetix.moments.jabralib.headset.equalizer;

import com.britetix.sdk.api.Callback;

public interface EqCallback<T> extends Callback<T> {
    void onSuccess();
}
