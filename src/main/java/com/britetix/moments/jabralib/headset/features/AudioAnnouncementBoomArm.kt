/*
 * Holds the boom arm audio announcement setting as a nullable string, with constants for off,
 * voice and tones, plus a supported flag. updateWithValidContentsOf merges another instance into
 * this one in place. Parceling writes supported as an int and then state, and CREATOR reads them
 * back in that order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class AudioAnnouncementBoomArm(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var state: String? = null
) : Feature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): AudioAnnouncementBoomArm {
        // A feature of another type leaves this unchanged; otherwise supported is always taken,
        // while a null incoming state keeps the current one, e.g. (true, "tones") merged with
        // (false, null) becomes (false, "tones").
        val newAudioAnnouncementBoomArm = feature as? AudioAnnouncementBoomArm ?: return this
        this.supported = newAudioAnnouncementBoomArm.supported
        this.state = newAudioAnnouncementBoomArm.state ?: this.state
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (supported) 1 else 0)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val OFF = "off"
        const val VOICE = "voice"
        const val TONES = "tones"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioAnnouncementBoomArm> {
            // Reads supported as any non-zero int, then state, matching writeToParcel's order.
            override fun createFromParcel(parcel: Parcel): AudioAnnouncementBoomArm {
                return AudioAnnouncementBoomArm(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AudioAnnouncementBoomArm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
