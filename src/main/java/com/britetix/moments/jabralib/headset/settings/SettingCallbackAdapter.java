/*
 * Adapts a SettingCallback to a SuccessErrorCallback. A provided value is reported as plain
 * success, and an error is passed on as its toString text. The wrapped callback must be non-null,
 * because every event is forwarded to it.
 */
package com.britetix.moments.jabralib.headset.settings;

import com.britetix.moments.jabralib.headset.settings.utils.SettingCallback;
import com.britetix.moments.jabralib.headset.settings.utils.SettingError;
import com.britetix.moments.jabralib.util.callbacks.SuccessErrorCallback;

public class SettingCallbackAdapter implements SettingCallback {

    private SuccessErrorCallback successErrorCallback;

    public SettingCallbackAdapter(SuccessErrorCallback successErrorCallback) {
        this.successErrorCallback = successErrorCallback;
    }

    @Override
    public void onProvided(final Object argument) {
        successErrorCallback.onSuccess();
    }

    @Override
    public void onError(final SettingError error) {
        // A null error would throw a NullPointerException here, before the wrapped callback is
        // reached.
        successErrorCallback.onError(error.toString());
    }
}
