/*
 * Describes a hear-through setting with optional on/off state, mode and level values, used as a
 * moment feature and passed between Android components as a Parcelable. Merging copies the other
 * instance's supported flag and each of its non-null fields onto this one, then returns this same
 * instance. Edit detection treats a null on either side as no change. The parcel writes supported
 * first, then each nullable value.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class HearThrough(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
    @get:JvmName("getMode") var mode: String? = null,
    @get:JvmName("getLevelPercentage") var levelPercentage: Int? = null,
    @get:JvmName("getLevelSteps") var levelSteps: Int? = null
) : MomentFeature, OnOffFeature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): HearThrough {
        if (feature !is HearThrough) return this

        supported = feature.supported
        enabled = feature.enabled ?: enabled
        mode = feature.mode ?: mode
        levelPercentage = feature.levelPercentage ?: levelPercentage
        levelSteps = feature.levelSteps ?: levelSteps
        return this
    }

    /**
     * Returns false for another feature type or when a field is null on either side. For example,
     * enabled=true against enabled=null gives false, while mode surroundingsOnly against
     * musicAndSurroundings gives true.
     */
    override fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean {
        if (otherFeature !is HearThrough) return false

        if (enabled != null && otherFeature.enabled != null && enabled != otherFeature.enabled) return true
        if (mode != null && otherFeature.mode != null && mode != otherFeature.mode) return true
        if (levelPercentage != null && otherFeature.levelPercentage != null && levelPercentage != otherFeature.levelPercentage) return true
        if (levelSteps != null && otherFeature.levelSteps != null && levelSteps != otherFeature.levelSteps) return true
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        // Each nullable value is written as a presence Int, followed by the value only when
        // present, so the creator must read the fields in exactly this order.
        if (null == enabled) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled!!) 1 else 0)
        }
        dest.writeString(mode)
        if (null == levelPercentage) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(levelPercentage!!)
        }
        if (null == levelSteps) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(levelSteps!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MUSIC_AND_SURROUNDINGS = "musicAndSurroundings"
        const val SURROUNDINGS_ONLY = "surroundingsOnly"

        @JvmField
        val CREATOR: Parcelable.Creator<HearThrough> = object : Parcelable.Creator<HearThrough> {
            override fun createFromParcel(src: Parcel): HearThrough {
                val supported = src.readInt() != 0
                // A zero presence flag means null and no value Int follows, so only one Int is
                // consumed; otherwise the next Int holds the Boolean.
                val enabled = if (src.readInt() == 0) null else src.readInt() != 0
                val mode = src.readString()
                val levelPercentage = if (src.readInt() == 0) null else src.readInt()
                val levelSteps = if (src.readInt() == 0) null else src.readInt()

                return HearThrough(supported, enabled, mode, levelPercentage, levelSteps)
            }

            override fun newArray(size: Int): Array<HearThrough?> {
                return arrayOfNulls(size)
            }
        }
    }
}
