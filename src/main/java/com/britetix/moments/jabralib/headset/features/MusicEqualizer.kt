/*
 * Holds an equalizer's support flags, band frequencies and per-band gain percentages. It detects
 * changed gains in another equalizer, merges updates, and converts to and from an Android Parcel,
 * where each list is written as a presence flag, then its size, then its elements.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * customEqualizerSupported defaults to the value passed for supported.
 */
data class MusicEqualizer(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var customEqualizerSupported: Boolean = supported,
    var bandFrequencies: List<Long>? = null,
    var gainPercentages: List<Int>? = null
) : MomentFeature, Parcelable {

    override fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean {
        if (otherFeature !is MusicEqualizer) return false
        // Null gains in the other equalizer count as no edit.
        val otherGainPercentages = otherFeature.gainPercentages ?: return false
        return shouldUpdateGainPercentages(otherGainPercentages)
    }

    /**
     * Compares each stored gain with the one at the same index in the other list, and returns true
     * if any entry is missing or different. For example, stored [10, 20] against [10, 25] or
     * against [10] gives true, while against [10, 20, 30] it gives false because extra entries are
     * ignored. Having no stored gains also gives true.
     */
    fun shouldUpdateGainPercentages(otherGainPercentages: List<Int>): Boolean {
        val internalGainPercentages = gainPercentages ?: return true
        return internalGainPercentages.mapIndexed { index, value ->
            otherGainPercentages.getOrNull(index)?.equals(value) ?: false
        }.contains(false)
    }

    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is MusicEqualizer) return this
        supported = feature.supported
        customEqualizerSupported = feature.customEqualizerSupported
        // Null lists in the incoming equalizer keep the current ones, while both flags are always
        // overwritten.
        bandFrequencies = feature.bandFrequencies ?: bandFrequencies
        gainPercentages = feature.gainPercentages ?: gainPercentages
        return this
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MusicEqualizer> {
            override fun createFromParcel(parcel: Parcel): MusicEqualizer {
                return MusicEqualizer(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readLong() },
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<MusicEqualizer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        dest.writeInt(if (customEqualizerSupported) 1 else 0)
        bandFrequencies?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { dest.writeLong(it) }
        } ?: run {
            dest.writeInt(0)
        }

        gainPercentages?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { dest.writeInt(it) }
        } ?: run {
            dest.writeInt(0)
        }
    }
}
