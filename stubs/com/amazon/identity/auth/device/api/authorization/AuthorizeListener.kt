// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api.authorization

import com.amazon.identity.auth.device.AuthError

abstract class AuthorizeListener {
    abstract fun onSuccess(authorizeResult: AuthorizeResult)
    abstract fun onError(authError: AuthError)
    abstract fun onCancel(authCancellation: AuthCancellation)
}
