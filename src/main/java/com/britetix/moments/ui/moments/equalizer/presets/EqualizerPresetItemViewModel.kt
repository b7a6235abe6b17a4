/*
 * Backs one preset row in a list: it shows the preset's resolved name and passes each row click to
 * the presetClicked callback.
 */
package com.britetix.moments.ui.moments.equalizer.presets

import android.view.View
import androidx.databinding.ObservableBoolean
import com.britetix.moments.ui.moments.utils.getString

class EqualizerPresetItemViewModel(
    val preset: EqualizerPreset,
    val presetClicked: (EqualizerPreset) -> Unit
) {
    val text: String = getString(preset.nameResId)
    val selected = ObservableBoolean()

    fun onClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presetClicked(preset)
    }
}
