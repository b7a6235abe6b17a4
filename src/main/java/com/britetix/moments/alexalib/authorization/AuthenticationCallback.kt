/*
 * Declares a callback that receives the access token once authentication succeeds.
 */
package com.britetix.moments.alexalib.authorization

interface AuthenticationCallback {
    fun onAuthenticated(accessToken: String)
}
