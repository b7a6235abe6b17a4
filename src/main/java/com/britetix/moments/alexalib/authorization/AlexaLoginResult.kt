/*
 * Lists the three outcomes a login attempt can report to its caller.
 */
package com.britetix.moments.alexalib.authorization

enum class AlexaLoginResult {
    LOGGED_IN,
    ERROR,
    CANCELED
}
