/*
 * Holds a key and value pair mapped from JSON by Gson and carries it through an Android Parcel as
 * two strings, read back in the order they were written.
 */
package com.britetix.jabraassetservice.data.model.firmware

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Links(@SerializedName("key") val key: String, @SerializedName("value") val value: String):
    Parcelable{
    override fun describeContents(): Int {return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR: Parcelable.Creator<Links>{
        override fun createFromParcel(parcel: Parcel): Links {
            // Each !! throws if the parcel holds null at that position.
            return Links(parcel.readString()!!,parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }

    }

}
