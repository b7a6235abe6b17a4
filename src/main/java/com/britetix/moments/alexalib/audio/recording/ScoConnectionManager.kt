/*
 * Opens and closes the SCO link and takes a listener for its events.
 */
package com.britetix.moments.alexalib.audio.recording

interface ScoConnectionManager {
    fun setScoConnectionListener(listener: ScoConnectionListener)
    fun connectSco()
    fun disconnectSco()
}
