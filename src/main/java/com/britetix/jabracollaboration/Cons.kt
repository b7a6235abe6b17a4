/*
 * Holds the log tag shared by the communicators' Log calls.
 */
package com.britetix.jabracollaboration

object Cons {
    const val JC_TAG = "BritetixCollaboration"
}
