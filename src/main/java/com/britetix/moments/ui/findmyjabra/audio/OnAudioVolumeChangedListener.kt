/*
 * Callback carrying a stream's new volume together with its maximum.
 */
package com.britetix.moments.ui.findmyjabra.audio

interface OnAudioVolumeChangedListener {

    fun onAudioVolumeChanged(currentVolume: Int, maxVolume: Int)
}
