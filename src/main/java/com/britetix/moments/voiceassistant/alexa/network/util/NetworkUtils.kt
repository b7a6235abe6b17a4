/*
 * Declares a single check for whether a network connection is available.
 */
package com.britetix.moments.voiceassistant.alexa.network.util

interface NetworkUtils {
    fun isConnected(): Boolean
}
