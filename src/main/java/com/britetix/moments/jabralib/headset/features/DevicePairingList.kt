/*
 * Holds a list of strings and an optional selected index; merging replaces only the list, and
 * Parcelable writes supported, the index and then the list, which CREATOR reads back in that
 * order.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DevicePairingList(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var currentSelectedIndex: Int? = null,
    var devicePairingList: List<String>? = null,
) : Feature, Parcelable {

    override fun updateWithValidContentsOf(feature: Feature): DevicePairingList {
        if (feature !is DevicePairingList) return this
        // A null incoming list keeps the current one, and the selected index is never merged.
        this.devicePairingList = feature.devicePairingList ?: this.devicePairingList
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (supported) 1 else 0)
            // The index is written as a presence flag and then the value, so 3 becomes 1,3 and
            // null becomes 0.
            currentSelectedIndex?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeStringList(devicePairingList)
        }
    }

    companion object CREATOR : Parcelable.Creator<DevicePairingList> {
        override fun createFromParcel(parcel: Parcel): DevicePairingList {
            val supported: Boolean = parcel.readInt() != 0
            // The flag decides whether a second int is consumed, so reads must match the write
            // order.
            val index: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val list: List<String>? = parcel.createStringArrayList()
            return DevicePairingList(
                supported = supported,
                currentSelectedIndex = index,
                devicePairingList = list,
            )
        }

        override fun newArray(size: Int): Array<DevicePairingList?> {
            return arrayOfNulls(size)
        }
    }
}
