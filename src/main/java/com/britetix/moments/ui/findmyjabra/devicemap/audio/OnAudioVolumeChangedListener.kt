/*
 * Callback that receives a stream's new volume level together with its maximum.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.audio

interface OnAudioVolumeChangedListener {
    fun onAudioVolumeChanged(currentVolume: Int, maxVolume: Int)
}
