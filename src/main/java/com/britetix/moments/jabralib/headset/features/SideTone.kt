/*
 * Holds side-tone support, nullable on/off state, level percentage and step count, and can travel
 * through Android Parcels. A merge copies supported and takes each nullable field only when the
 * incoming value is non-null. Writing and reading must keep the same field order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Under Gson's expose-only filtering, supported is left out of JSON in both directions.
 */
data class SideTone(
    @Expose(deserialize = false, serialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
    var levelPercentage: Int? = null,
    var levelSteps: Int? = null,
) : Feature, OnOffFeature, Parcelable {
    override fun updateWithValidContentsOf(feature: Feature): SideTone =
        if (feature !is SideTone) {
            this
        } else {
            this.supported = feature.supported
            this.enabled = feature.enabled ?: this.enabled
            this.levelPercentage = feature.levelPercentage ?: this.levelPercentage
            this.levelSteps = feature.levelSteps ?: this.levelSteps
            this
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(if (supported) 1 else 0)
        // Writes 0 for null, or 1 followed by the value; createFromParcel expects exactly this
        // sequence.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled == true) 1 else 0)
        }
        if (levelPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levelPercentage!!)
        }
        if (levelSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levelSteps!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<SideTone> {
        /**
         * Each nullable field reads its flag first and reads a value only when the flag is
         * non-zero, which keeps the reads aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SideTone =
            SideTone(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<SideTone?> = arrayOfNulls(size)
    }
}
