/*
 * Holds the music equalizer widget's state, defaulting to unsupported at WidgetLevel.DEFAULT,
 * disabled and named "advancedEqualizer"; Gson honouring @Expose skips supported and name both
 * ways.
 */
package com.britetix.moments.ui.moments.test.models.widgets

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
class MusicEqualizerWidget(
    @Expose(deserialize = false, serialize = false)
    override var supported: Supported = Supported(false, WidgetLevel.DEFAULT),
    override var enabled: Boolean? = false,
    @Expose(deserialize = false, serialize = false)
    override var name: String = "advancedEqualizer"
) : Widget(), Parcelable
