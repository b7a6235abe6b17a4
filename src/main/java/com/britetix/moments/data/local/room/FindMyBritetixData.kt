/*
 * Record read and written by FindMyBritetixDataDao, with Gson keys that match the column names
 * created by the migrations.
 */
package com.britetix.moments.data.local.room

import com.google.gson.annotations.SerializedName
import com.britetix.moments.ui.findmyjabra.map.LatLng

data class FindMyBritetixData(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("pid")
    var pid: String? = "",

    @SerializedName("isConnected")
    var isConnected: Boolean = false,

    @SerializedName("latitude")
    var latitude: Double?,

    @SerializedName("longitude")
    var longitude: Double?,

    @SerializedName("lastConnectedTime")
    var lastConnectedTime: String?,

    @SerializedName("isLeft")
    var isLeft: Boolean = false,

    @SerializedName("isTrueWireless")
    var isTrueWireless: Boolean,

    @SerializedName("isPreciseLocation")
    var isPreciseLocation: Boolean,
) {
    /**
     * Computed again on each read. A missing latitude or longitude becomes 0.0, so a record with
     * no coordinates gives LatLng(0.0, 0.0) rather than null.
     */
    val latLng: LatLng
        get() = LatLng(latitude ?: 0.0, longitude ?: 0.0)
}
