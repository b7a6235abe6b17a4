/*
 * Holds the ambience widget's state, defaulting to unsupported at WidgetLevel.DEFAULT, disabled
 * and named "ambienceWidget"; Gson honouring @Expose skips supported and name both ways.
 */
package com.britetix.moments.ui.moments.test.models.widgets

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
class AmbienceWidget(
    @Expose(deserialize = false, serialize = false)
    override var supported: Supported = Supported(false, WidgetLevel.DEFAULT),
    @Expose(deserialize = false, serialize = false)
    override var name: String = "ambienceWidget",
    override var enabled: Boolean? = false
) : Widget(), Parcelable
