/*
 * Produces random UUID strings, a fresh version-4 identifier per call.
 */
package com.britetix.moments.alexalib.network.util

import java.util.UUID

object AlexaUtils {
    fun generateRandomId(): String = UUID.randomUUID().toString()
}
