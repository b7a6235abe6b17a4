// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api.authorization

import android.content.Context
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener

object AuthorizationManager {
    /** The sign-in page can't be shown here: the request's listener hears a cancellation. */
    @JvmStatic
    fun authorize(request: AuthorizeRequest) {
        request.context?.listener?.onCancel(AuthCancellation())
    }

    @JvmStatic
    fun setRegion(context: Context, region: Region) = Unit

    /** No one is signed in, so there is no token. */
    @JvmStatic
    fun getToken(context: Context, scopes: Array<Scope>, listener: Listener<AuthorizeResult, AuthError>) {
        listener.onError(AuthError("not signed in", AuthError.ERROR_TYPE.ERROR_UNKNOWN))
    }

    @JvmStatic
    fun signOut(context: Context, listener: Listener<Void, AuthError>) {
        listener.onSuccess(null)
    }
}
