// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api;

public interface Listener<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
