/*
 * Holds one soundscape list row: its label and click handler, its id and an observable selection
 * flag.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import androidx.databinding.ObservableBoolean

data class SoundscapeSelectionItemViewModel(
    val t: String,
    val onClick: () -> Unit = {},
    val id: String,
    val selected: ObservableBoolean
) : GenericItemViewModel(t, onClick)
