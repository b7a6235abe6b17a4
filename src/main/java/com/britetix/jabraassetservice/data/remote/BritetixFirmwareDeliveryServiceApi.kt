/*
 * Retrofit declarations for the firmware delivery service. Type approval and release lists come
 * back parsed from JSON, while language packs and firmware images come back as raw ResponseBody
 * objects for the caller to read and close. Leading slashes resolve each path from the host root.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.firmware.Releases
import com.britetix.jabraassetservice.data.model.firmware.TypeApproval
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BritetixFirmwareDeliveryServiceApi {

    @GET("/v4/deviceconfiguration")
    suspend fun getTypeApproval(
        @Query("pId") pId: String,
        @Query("VendorId") vendorId: String,
        @Query("type") type: String,
        @Query("firmwareVersion") firmwareVersion: String
    ): Response<TypeApproval>

    @GET("/v4/assets/{downloadUrl}")
    suspend fun getLanguagePack(
        @Path("downloadUrl") downloadUrl: String
    ): Response<ResponseBody> // IMPORTANT: To download binary, manually handle binary response using ResponseBody parameter.

    @GET("/v4/Firmware/{pId}")
    suspend fun getFirmwareListForProduct(
        @Path("pId") pId: String,
        @Query("VendorId") vendorId: String,
        @Query("Return") ret: String
    ): Response<Releases>

    @GET("/v4/Download/{pId}/{version}")
    suspend fun getFirmwareForThePid(
        @Path("pId") pid: String,
        @Path("version") version: String,
        @Query("VendorId") vendorId: String,
        @Query("language_id") language: String,
        @Query("update_mode") updateMode: String
    ): Response<ResponseBody> // IMPORTANT: To download binary, manually handle binary response using ResponseBody parameter.

}
