/*
 * Sets a sound mode through a suspend call that yields a reply packet, and lets callers add or
 * remove listeners of the BLE sound-mode listener type.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import kotlin.Result

interface JCSoundModeFeature {
    suspend fun setSoundMode(mode: JCBLESoundModeFeature.Mode): Result<GnpPacket>
    fun addSoundModeFeatureListener(soundModeFeatureListener: JCBLESoundModeFeature.JCSoundModeFeatureListener)
    fun removeSoundModeFeatureListener(soundModeFeatureListener: JCBLESoundModeFeature.JCSoundModeFeatureListener)
}
