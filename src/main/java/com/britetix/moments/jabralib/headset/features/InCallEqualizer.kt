/*
 * Holds the in-call equalizer setting as a string, with constants for the known values, and makes
 * it Parcelable. Merging keeps the current setting unless the other InCallEqualizer has a non-null
 * one; supported is not merged.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class InCallEqualizer(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    @get:JvmName("getSetting")
    var setting: String? = null
) : Feature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): InCallEqualizer {
        if (feature !is InCallEqualizer) return this

        setting = feature.setting ?: setting
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        // writeString accepts null, so no presence flag is written; createFromParcel reads
        // supported and then setting in this same order.
        dest.writeString(setting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val DEFAULT = "defaultBritetix"
        const val ENHANCE_BASS = "enhanceBass"
        const val ENHANCE_TREBLE = "enhanceTreble"

        @JvmField
        val CREATOR: Parcelable.Creator<InCallEqualizer> = object : Parcelable.Creator<InCallEqualizer> {
            override fun createFromParcel(src: Parcel): InCallEqualizer {
                return InCallEqualizer(src.readInt() != 0, src.readString())
            }

            override fun newArray(size: Int): Array<InCallEqualizer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
