/*
 * Groups the firmware releases reported for one device name with a status string, mapped from JSON
 * by Gson and parcelable for Android. The releases array is written as its count followed by each
 * Firmware's fields inline, so its Language and LanguagePack data end up in one flat stream.
 */
package com.britetix.jabraassetservice.data.model.firmware

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Releases(
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("status") val status: String,
    @SerializedName("releases") val releases: Array<Firmware>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(status)
        parcel.writeInt(releases.size)
        releases.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Releases> {
        override fun createFromParcel(parcel: Parcel): Releases {
            return Releases(
                parcel.readString()!!,
                parcel.readString()!!,
                Array<Firmware>(parcel.readInt()) {
                    Firmware.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Releases?> {
            return arrayOfNulls(size)
        }
    }
}
