/*
 * Player operations that the notification receiver and other callers invoke on soundscapes.
 */
package com.britetix.moments.soundscapes

import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent

interface SoundscapePlayerInterface {
    fun playSoundscape(from: SoundscapeWidgetUsedEvent.StartedFrom)
    fun stopSoundscape()
    fun setSelectedSoundscape(file: SoundscapeFile)
}
