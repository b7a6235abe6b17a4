/*
 * Holds the soundscape player widget's state, defaulting to unsupported, disabled and named
 * "soundscapePlayer", plus a chosen soundscape id that defaults to the first entry of
 * Soundscapes.soundscapes, or null when that list is empty.
 */
package com.britetix.moments.ui.moments.test.models.widgets

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.britetix.moments.ui.moments.widgets.soundscape.Soundscapes
import kotlinx.android.parcel.Parcelize

@Parcelize
class SoundscapePlayerWidget(
    @Expose(deserialize = false, serialize = false)
    override var supported: Supported = Supported(false, WidgetLevel.DEFAULT),
    override var enabled: Boolean? = false,
    @Expose(deserialize = false, serialize = false)
    override var name: String = "soundscapePlayer",
    var soundscape: String? = Soundscapes.soundscapes.firstOrNull()?.id
) : Widget(), Parcelable
