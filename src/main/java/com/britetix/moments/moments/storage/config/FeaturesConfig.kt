/*
 * Groups the seven headset feature settings kept for an edited moment into one value.
 */
package com.britetix.moments.moments.storage.config

import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.SideTone

/**
 * Each field is nullable and mutable, so any feature may be unset and entries can change after
 * construction; data-class equality covers all seven.
 */
data class FeaturesConfig(
    var hearThrough: HearThrough?,
    var sideTone: SideTone?,
    var inCallEqualizer: InCallEqualizer?,
    var musicEqualizer: MusicEqualizer?,
    var activeNoiseCancellation: ActiveNoiseCancellation?,
    var inCallBusyLight: InCallBusyLight?,
    var ambienceMode: AmbienceMode?
)
