/*
 * Error returned by emulated handlers for features the emulator does not support.
 */
package com.britetix.moments.jabralib.emulator

class NotEmulatedException(
    message: String = "Not Emulated"
) : Exception() {
    override val message: String = message
}
