/*
 * Receives notice when the SCO audio link comes up or goes down.
 */
package com.britetix.moments.alexalib.audio.recording

interface ScoConnectionListener {
    fun onScoConnected()
    fun onScoDisconnected()
}
