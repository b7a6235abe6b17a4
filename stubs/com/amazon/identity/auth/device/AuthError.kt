// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device

class AuthError(message: String, val type: ERROR_TYPE) : Exception(message) {
    enum class ERROR_TYPE { ERROR_UNKNOWN }
}
