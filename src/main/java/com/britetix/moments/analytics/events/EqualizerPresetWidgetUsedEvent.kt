/*
 * Records a provided equalizer preset used from the widget, with the product's name and firmware
 * version.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset

class EqualizerPresetWidgetUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val preset: ProvidedEqualizerPreset,
) : AnalyticsEvent() {
    override val type: Type = Type.EQUALIZER_PRESET_WIDGET_USED
}
