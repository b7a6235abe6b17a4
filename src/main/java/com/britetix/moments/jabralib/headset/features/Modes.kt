/*
 * Carries one mode's type and its optional level, on/off state, step count and support flag, and
 * converts them to and from an Android Parcel. writeToParcel and the CREATOR must handle the same
 * fields in the same order: type, level, enabled, steps, supported.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * Describes the state of a mode.
 * @param type the mode type.
 * @param level a possible level attribute.
 * @param enabled presents an on/off state.
 * @param steps mode level steps.
 * @param supported whether the mode is supported or not
 */
data class Modes(
    @Expose(deserialize = false, serialize = false)
    var type: String,
    var level: Int? = null,
    var enabled: Boolean? = null,
    var steps: Int? = null,
    var supported: Boolean? = true
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Modes> {
            // Each nullable field is preceded by a presence int: 0 means null and no value
            // follows, so the next readInt belongs to the next field.
            override fun createFromParcel(parcel: Parcel) = Modes(
                type = parcel.readString()!!,
                level = if (parcel.readInt() == 0) null else parcel.readInt(),
                enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                steps = if (parcel.readInt() == 0) null else parcel.readInt(),
                supported = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Modes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // For example, level 3 is written as 1 then 3, while a null level is written as a single
        // 0.
        when (val value = level) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }

        when (val value = enabled) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // Booleans are written as 1 or 0 and read back by comparing with zero.
                dest.writeInt(if (value) 1 else 0)
            }
        }

        when (val value = steps) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }

        when (val value = supported) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (value) 1 else 0)
            }
        }
    }
}
