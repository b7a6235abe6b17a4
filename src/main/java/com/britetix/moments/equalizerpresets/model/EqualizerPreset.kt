/*
 * Common shape of built-in and custom presets: a display name and per-band gain percentages.
 */
package com.britetix.moments.equalizerpresets.model

import com.britetix.moments.ui.util.StringHolder

interface EqualizerPreset {
    val presetName: StringHolder
    val gainPercentages: List<Int>
}
