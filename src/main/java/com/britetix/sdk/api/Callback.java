package com.britetix.sdk.api;

import android.os.Bundle;

/**
 * SDK utility interface
 */
public interface Callback<T> extends AsyncResult<T> {

    /**
     * Keys scoped to this callback. UID is the only entry.
     */
    enum Keys {
        UID
    }

    /**
     * Callback which is invoked while reporting back an error
     *
     * @param error Error value reporting back from SDK
     * @param info  Additional data of the current value are wrapped inside a bundle
     */
    void onError(BritetixError error, Bundle info);
}
