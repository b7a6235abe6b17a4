/*
 * Describes one downloadable language pack for a firmware release, mapped from JSON by Gson and
 * parcelable for Android. Its nested Language is written as raw fields rather than as a separate
 * Parcelable entry, so reading starts with Language.createFromParcel before the four strings.
 */
package com.britetix.jabraassetservice.data.model.firmware

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LanguagePack(
    @SerializedName("language") val language: Language,
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSize") val fileSize: String,
    @SerializedName("version") val version: String,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        language.writeToParcel(parcel,flags)
        parcel.writeString(downloadUrl)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<LanguagePack> {
        override fun createFromParcel(parcel: Parcel): LanguagePack {
            // Argument order must match writeToParcel: language id and value first, then
            // downloadUrl, fileName, fileSize and version.
            return LanguagePack(
                Language.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguagePack?> {
            return arrayOfNulls(size)
        }
    }
}
