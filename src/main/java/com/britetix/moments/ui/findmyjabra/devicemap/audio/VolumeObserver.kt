/*
 * Contract for watching, reading and setting a system volume, where callers pair register with
 * unregister.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.audio

interface VolumeObserver {
    fun register(listener: OnAudioVolumeChangedListener)

    fun unregister()

    fun getCurrentSystemVolume(): Int

    fun getMaxSystemVolume(): Int

    fun setSystemVolume(volume: Int)
}
