/*
 * Lists the equalizer presets a user can pick; each pairs a string resource for its display name
 * with a fixed string id.
 */
package com.britetix.moments.ui.moments.equalizer.presets

import androidx.annotation.StringRes
import com.britetix.moments.R

enum class EqualizerPreset(
    @StringRes val nameResId: Int,
    val id: String
) {
    BRITETIX_DEFAULT(R.string.equalizer_preset_default, "britetixDefault"),
    VOICE(R.string.equalizer_preset_voice, "voice"),
    BASS_BOOST(R.string.equalizer_preset_bass_boost, "bassBoost"),
    TREBBLE_BOOST(R.string.equalizer_preset_treble_boost, "trebleBoost"),
    SMOOTH(R.string.equalizer_preset_smooth, "smooth"),
    ENERGIZE(R.string.equalizer_preset_energize, "energize")
}
