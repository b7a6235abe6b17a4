/*
 * Contract for reading, setting and observing the system volume, one listener per registration.
 */
package com.britetix.moments.ui.findmyjabra.audio

interface VolumeObserver {

    fun register(listener: OnAudioVolumeChangedListener)
    fun unregister()
    fun setSystemVolume(volume: Int)
    fun getCurrentSystemVolume(): Int
    fun getMaxSystemVolume(): Int
}
