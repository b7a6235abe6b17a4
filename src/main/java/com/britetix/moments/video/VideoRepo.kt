/*
 * Declares the storage contract for video device details: strings read, written and removed by
 * device id, plus a last connected device id and product id that can be set and read but have no
 * delete. Every getter returns String rather than String?, so an absent value must come back as a
 * non-null string.
 */
package com.britetix.moments.video

interface VideoRepo {
    fun getLastConnectedVideoId(): String
    fun getLastConnectedVideoProductId(): String
    fun setUserDefinedNameForId(deviceId: String, name: String)
    fun getUserDefinedNameById(deviceId: String): String
    fun setNameForId(deviceId: String, name: String)
    fun getNameById(deviceId: String): String
    fun setFwVersionForId(deviceId: String, fwVersion: String)
    fun getFwVersionById(deviceId: String): String
    fun getSerialNumberById(deviceId: String): String
    fun setSkuForId(deviceId: String, sku: String)
    fun getSkuById(deviceId: String): String
    fun setSerialNumberForId(deviceId: String, serialNumber: String)
    fun setLastConnectedVideoId(value: String)
    fun setLastConnectedVideoProductId(value: String)
    fun deleteUserDefinedNameForId(deviceId: String)
    fun deleteNameForId(deviceId: String)
    fun deleteFwVersionById(deviceId: String)
    fun deleteSkuForId(deviceId: String)
    fun deleteSerialNumberForId(deviceId: String)
}
