/*
 * Holds a headset's active noise cancellation setting as a nullable "on"/"off" string plus a
 * supported flag, and exposes the string as a boolean through enabled. updateWithValidContentsOf
 * merges another instance into this one in place, and hasContentsBeenEditedIn compares two
 * instances. Parceling writes supported as an int and then state, and CREATOR reads them back in
 * that order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ActiveNoiseCancellation(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var state: String? = null
) : MomentFeature, Parcelable {

    /**
     * Reads true only when state equals ON, so null or any other string reads as false; setting it
     * always stores ON or OFF, never null.
     */
    var enabled: Boolean
        get() = state == ON
        set(value) {
            state = if (value) ON else OFF
        }

    override fun updateWithValidContentsOf(feature: Feature): ActiveNoiseCancellation {
        // A feature of any other type leaves this one unchanged.
        val newANC = feature as? ActiveNoiseCancellation ?: return this
        this.supported = newANC.supported
        // supported is always replaced, but a null incoming state keeps the current one, e.g. "on"
        // merged with (true, null) stays "on".
        this.state = newANC.state ?: this.state
        return this
    }

    override fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean {
        val otherANC = otherFeature as? ActiveNoiseCancellation ?: return false
        // Because enabled treats null as off, null against "off" is not an edit while null against
        // "on" is; the second clause catches two different non-null strings that both read as off.
        return (enabled != otherANC.enabled) ||
            ((state != null && otherANC.state != null) && (state != otherANC.state))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (supported) 1 else 0)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ON = "on"
        const val OFF = "off"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveNoiseCancellation> {
            // Fields must be read in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): ActiveNoiseCancellation {
                return ActiveNoiseCancellation(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ActiveNoiseCancellation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
