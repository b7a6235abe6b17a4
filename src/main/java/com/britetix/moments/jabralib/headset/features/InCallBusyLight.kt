/*
 * Carries the in-call busy light on/off state as a moment feature that can also be passed between
 * Android components as a Parcelable. Merging copies only a non-null enabled value, leaves
 * supported unchanged, and returns this same instance typed as Feature. The parcel holds
 * supported, then a presence flag and, only when present, the enabled flag, which the creator
 * reads back in that order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class InCallBusyLight(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : MomentFeature, OnOffFeature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is InCallBusyLight) return this

        enabled = feature.enabled ?: enabled
        return this
    }

    override fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean {
        if (otherFeature !is InCallBusyLight) return false

        // An edit is counted only when both sides support the light and both have non-null enabled
        // values that differ.
        if (!supported || !otherFeature.supported) return false
        if (enabled != null && otherFeature.enabled != null && enabled != otherFeature.enabled) return true
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        if (null == enabled) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InCallBusyLight> = object : Parcelable.Creator<InCallBusyLight> {
            override fun createFromParcel(src: Parcel): InCallBusyLight {
                return InCallBusyLight(
                    src.readInt() != 0,
                    if (src.readInt() == 0) {
                        null
                    } else {
                        src.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<InCallBusyLight?> {
                return arrayOfNulls(size)
            }
        }
    }
}
