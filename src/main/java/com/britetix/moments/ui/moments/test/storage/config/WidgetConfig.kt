/*
 * Groups a moment's widget settings, one nullable slot per widget kind, with an optional set of
 * widget names for ordering.
 */
package com.britetix.moments.ui.moments.test.storage.config

import com.britetix.moments.ui.moments.test.models.widgets.ActiveWidget
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.test.models.widgets.EqualizerPresetsWidget
import com.britetix.moments.ui.moments.test.models.widgets.MusicEqualizerWidget
import com.britetix.moments.ui.moments.test.models.widgets.SoundscapePlayerWidget

/**
 * Every property is a var, so any holder of the same instance sees widgets replaced or cleared in
 * place.
 */
data class WidgetConfig(
    var ambienceWidget: AmbienceWidget?,
    var activeWidget: ActiveWidget?,
    var advancedEqualizer: MusicEqualizerWidget?,
    var equalizerPresets: EqualizerPresetsWidget?,
    var soundscapePlayer: SoundscapePlayerWidget?,
    var widgetOrder: Set<String>?
)
