/*
 * Serves firmware queries (release lists, latest release info, firmware for a chosen or latest
 * version and language, regulatory URLs and language packs) through one
 * FirmwareRemoteDataSourceImpl built at construction. The network API behind it is made by
 * NetworkHelper from a new Gson, the base URL string and the Context, and the same Context is also
 * handed to the data source. The repository holds nothing besides that data source, so its methods
 * need no calling order among themselves.
 */
package com.britetix.jabraassetservice.data

import android.content.Context
import com.google.gson.Gson
import com.britetix.jabraassetservice.Cons
import com.britetix.jabraassetservice.data.model.firmware.Releases
import com.britetix.jabraassetservice.data.remote.FirmwareRemoteDataSource
import com.britetix.jabraassetservice.data.remote.FirmwareRemoteDataSourceImpl
import com.britetix.jabraassetservice.data.remote.NetworkHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Every call is passed unchanged to one remote data source; the repository string sets the service
 * base URL and defaults to Cons.BRITETIX_FDS_GREEN_API_URL.
 */
internal class FirmwareRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    context: Context,
    repository: String = Cons.BRITETIX_FDS_GREEN_API_URL
) : FirmwareRepository {

    /**
     * Built once per repository instance, so all methods share one API client; using another base
     * URL means creating another repository.
     */
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource =
        FirmwareRemoteDataSourceImpl(
            NetworkHelper.createBritetixFirmwareDeliveryServiceApi(Gson(), repository, context),
            context
        )

    /**
     * The Result, success or failure, is the data source's own, with no extra wrapping or error
     * mapping here.
     */
    override suspend fun getFirmwareListForPid(vendorId: String, pId: String): Result<Releases> =
        firmwareRemoteDataSource.getFirmwareListForPid(vendorId, pId)

    override suspend fun getLatestFirmwareInfoForPid(
        vendorId: String,
        pId: String
    ): Result<Releases> =
        firmwareRemoteDataSource.getLatestFirmwareInfoForPid(vendorId, pId)

    /**
     * The arguments go through by position and three of them are Strings, so the order here must
     * match the data source's signature or version and language could be swapped without a compile
     * error.
     */
    override suspend fun getFirmwareForPid(
        vendorId: String,
        pId: String,
        version: String,
        language: String,
        partialUpdate: Boolean
    ): Result<String> =
        firmwareRemoteDataSource.getFirmwareForPid(
            vendorId,
            pId,
            version,
            language,
            partialUpdate
        )

    override suspend fun getLatestFirmwareForPid(
        vendorId: String,
        pId: String,
        language: String
    ): Result<String> =
        firmwareRemoteDataSource.getLatestFirmwareForPid(vendorId, pId, language)

    /**
     * type and fwVersion are also both Strings passed by position, so their order matters in the
     * same way.
     */
    override suspend fun getRegulatoryUrlForPid(
        vendorId: String,
        pId: String,
        type: String,
        fwVersion: String
    ): Result<String> =
        firmwareRemoteDataSource.getRegulatoryUrlForPid(vendorId, pId, type, fwVersion)

    /**
     * Unlike the other calls this one takes a download URL and file name, not vendor and product
     * ids.
     */
    override suspend fun getLanguagePack(downloadUrl: String, fileName: String): Result<String> =
        firmwareRemoteDataSource.getLanguagePack(downloadUrl, fileName)
}
