/*
 * Wraps one equalizer preset as a grid row. It resolves the row's display text, reports taps
 * through the supplied callback, and its companion also serves as the DiffUtil callback that
 * compares rows.
 */
package com.britetix.moments.ui.equalizer.presets

import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.ui.util.ResourceProvider

class EqualizerPresetItemViewModel(
    val preset: EqualizerPreset,
    val selected: Boolean,
    val resourceProvider: ResourceProvider,
    val presetClicked: (preset: EqualizerPreset) -> Unit
) {
    /**
     * Resolved once when the row is built, and used as the identity key in areItemsTheSame, so two
     * presets with the same displayed text count as the same row.
     */
    val text: String = preset.presetName.get(resourceProvider)

    fun onClick() {
        presetClicked(preset)
    }

    companion object : DiffUtil.ItemCallback<EqualizerPresetItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: EqualizerPresetItemViewModel,
            newItem: EqualizerPresetItemViewModel
        ): Boolean = oldItem.text == newItem.text

        override fun areContentsTheSame(
            oldItem: EqualizerPresetItemViewModel,
            newItem: EqualizerPresetItemViewModel
        ): Boolean {
            // The concrete class is compared too, so a preset that changes class but keeps the
            // same name and gains is still treated as changed and redrawn.
            return oldItem.selected == newItem.selected &&
                oldItem.preset.presetName == newItem.preset.presetName &&
                oldItem.preset.gainPercentages.contentEquals(newItem.preset.gainPercentages) &&
                oldItem.preset::class.java == newItem.preset::class.java
        }
    }
}

// Same size and equal elements at every index.
private fun <E> List<E>.contentEquals(other: List<E>): Boolean {
    if (size != other.size) return false
    forEachIndexed { index, element ->
        if (element != other[index]) return false
    }
    return true
}
