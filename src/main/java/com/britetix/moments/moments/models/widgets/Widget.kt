/*
 * Lists the widget kinds as singleton objects keyed by string ids, so an id held as text can be
 * mapped back to its object and the full set enumerated.
 */
package com.britetix.moments.moments.models.widgets

sealed class Widget(val id: String) {

    object MusicEqualizer : Widget(ID_MUSIC_EQUALIZER_WIDGET)
    object EqualizerPresets : Widget(ID_EQUALIZER_PRESETS_WIDGET)
    object SoundMode : Widget(ID_SOUND_MODE_WIDGET)
    object Soundscape : Widget(ID_SOUNDSCAPE_WIDGET)
    object Active : Widget(ID_ACTIVE_WIDGET)
    object InCallBusyLight : Widget(ID_IN_CALL_BUSY_LIGHT_WIDGET)
    object SpatialSound : Widget(ID_SPATIAL_SOUND_WIDGET)

    companion object {
        /**
         * setOf keeps insertion order, so anyone iterating this set gets sound mode first and the
         * busy light last.
         */
        fun all(): Set<Widget> = setOf(
            SoundMode,
            SpatialSound,
            MusicEqualizer,
            EqualizerPresets,
            Soundscape,
            Active,
            InCallBusyLight
        )

        /**
         * Returns null for an unknown id. A new widget must be added both here and to all(), or it
         * is never listed or resolved.
         */
        fun fromId(id: String): Widget? = when (id) {
            SoundMode.id -> SoundMode
            SpatialSound.id -> SpatialSound
            Active.id -> Active
            Soundscape.id -> Soundscape
            MusicEqualizer.id -> MusicEqualizer
            EqualizerPresets.id -> EqualizerPresets
            InCallBusyLight.id -> InCallBusyLight
            else -> null
        }

        /**
         * fromId compares these strings exactly, so renaming one stops an id produced earlier from
         * mapping back to its widget.
         */
        private const val ID_ACTIVE_WIDGET = "activeWidget"
        private const val ID_MUSIC_EQUALIZER_WIDGET = "advancedEqualizer"
        private const val ID_EQUALIZER_PRESETS_WIDGET = "equalizerPresets"
        private const val ID_IN_CALL_BUSY_LIGHT_WIDGET = "inCallBusyLight"
        private const val ID_SOUND_MODE_WIDGET = "ambienceWidget"
        private const val ID_SOUNDSCAPE_WIDGET = "soundscapePlayer"
        private const val ID_SPATIAL_SOUND_WIDGET = "spatialSoundWidget"
    }
}
