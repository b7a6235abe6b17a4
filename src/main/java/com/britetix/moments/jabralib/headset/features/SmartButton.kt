/*
 * Holds whether the smart button is supported and its setting string, which may be one of the four
 * named constants or null, and can be passed through an Android Parcel.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class SmartButton(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var setting: String? = null
) : Feature, Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them: first an int, where
     * nonzero means supported, then the setting.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    )

    companion object {
        const val PLAY_PAUSE = "playPause"
        const val VOICE_ASSISTANT = "voiceAssistant"
        const val SPEED_DIAL = "speedDial"
        const val NO_FUNCTION = "noFunction"

        @JvmField
        val CREATOR: Parcelable.Creator<SmartButton> = object : Parcelable.Creator<SmartButton> {
            override fun createFromParcel(parcel: Parcel): SmartButton = SmartButton(parcel)

            override fun newArray(size: Int): Array<SmartButton?> = arrayOfNulls(size)
        }
    }

    override fun updateWithValidContentsOf(feature: Feature): SmartButton {
        if (feature is SmartButton) {
            // A null incoming setting keeps the current one, and supported is never copied here.
            setting = feature.setting ?: setting
        }
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (supported) 1 else 0)
        parcel.writeString(setting)
    }
}
