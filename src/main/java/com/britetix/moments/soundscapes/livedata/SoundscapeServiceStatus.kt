/*
 * Models the soundscape service lifecycle. The controller reads playbackExpected, which is true
 * only for WaitingForPlayback and Playing, to decide whether to force a stop.
 */
package com.britetix.moments.soundscapes.livedata

import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent

sealed class SoundscapeServiceStatus(val playbackExpected: Boolean) {
    class WaitingForPlayback(val from: SoundscapeWidgetUsedEvent.StartedFrom) : SoundscapeServiceStatus(true)
    object Playing : SoundscapeServiceStatus(true)
    object WaitingForStop : SoundscapeServiceStatus(false)
    object Inactive : SoundscapeServiceStatus(false)
}
