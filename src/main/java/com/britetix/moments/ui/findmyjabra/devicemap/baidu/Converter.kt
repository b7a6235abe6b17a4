/*
 * Converts coordinates both ways between the app's LatLng and Baidu's LatLng type.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import com.britetix.moments.ui.findmyjabra.devicemap.LatLng

interface Converter {
    fun fromBaiduLatLng(baiduLatLng: com.baidu.mapapi.model.LatLng): LatLng
    fun toBaiduLatLng(latLng: LatLng): com.baidu.mapapi.model.LatLng
}
