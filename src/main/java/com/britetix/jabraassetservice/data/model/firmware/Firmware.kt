/*
 * Holds one firmware release mapped from JSON by Gson and lets Android pass it in a Parcel.
 * writeToParcel writes the six strings in declaration order, then each array as a count followed
 * by each element's fields inline, and CREATOR reads them back in that same order. No element
 * carries a type tag, so any change to the field order here or in Language and LanguagePack must
 * be made on both the write and read sides.
 */
package com.britetix.jabraassetservice.data.model.firmware

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Firmware(
    @SerializedName("version") val version: String,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSize") val fileSize: String,
    @SerializedName("releaseNotes") val releaseNotes: String,
    @SerializedName("languages") val languages: Array<Language>,
    @SerializedName("languagePacks") val languagePacks: Array<LanguagePack>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(releaseDate)
        parcel.writeString(downloadUrl)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(releaseNotes)
        // For two languages this writes 2, then the id and value of each, so createFromParcel can
        // size the array before reading its elements.
        parcel.writeInt(languages.size)
        languages.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(languagePacks.size)
        languagePacks.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Firmware> {
        override fun createFromParcel(parcel: Parcel): Firmware {
            return Firmware(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Array<Language>(parcel.readInt()) {
                    Language.createFromParcel(parcel)
                },
                Array<LanguagePack>(parcel.readInt()) {
                    LanguagePack.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }
    }
}
