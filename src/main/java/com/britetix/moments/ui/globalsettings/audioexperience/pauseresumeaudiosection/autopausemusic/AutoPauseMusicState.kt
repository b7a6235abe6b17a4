/*
 * Immutable snapshot pairing a headset's auto-pause-music support, enabled flag and type with its
 * on-head detection support and enabled flag.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic

import com.britetix.moments.jabralib.headset.features.AutoPauseMusic

data class AutoPauseMusicState(
    val supported: Boolean,
    val enabled: Boolean,
    val type: AutoPauseMusic.Type,
    val onHeadDetectionSupported: Boolean,
    val onHeadDetectionEnabled: Boolean
)
