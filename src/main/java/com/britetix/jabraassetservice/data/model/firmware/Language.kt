/*
 * Maps a JSON object with id and value to a Language and parcels it as those two strings, which
 * Firmware and LanguagePack embed inline in their own parcels.
 */
package com.britetix.jabraassetservice.data.model.firmware

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Language(@SerializedName("id") val id: String, @SerializedName("value") val value: String):
    Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            // Reads id then value, and each !! throws if that slot holds null.
            return Language(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
