/*
 * Holds a headset's audio announcement setting as a nullable string, with constants for off, voice
 * and tones, plus a supported flag. updateWithValidContentsOf merges another instance into this
 * one in place. Parceling writes supported as an int and then state, and CREATOR reads them back
 * in that order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class AudioAnnouncement(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var state: String? = null
) : Feature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): AudioAnnouncement {
        // A feature of another type leaves this unchanged; otherwise supported is always taken,
        // while a null incoming state keeps the current one, e.g. (true, "voice") merged with
        // (false, null) becomes (false, "voice").
        val newAudioAnnouncement = feature as? AudioAnnouncement ?: return this
        this.supported = newAudioAnnouncement.supported
        this.state = newAudioAnnouncement.state ?: this.state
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
        val CREATOR = object : Parcelable.Creator<AudioAnnouncement> {
            // Reads supported as any non-zero int, then state, matching writeToParcel's order.
            override fun createFromParcel(parcel: Parcel): AudioAnnouncement {
                return AudioAnnouncement(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AudioAnnouncement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
