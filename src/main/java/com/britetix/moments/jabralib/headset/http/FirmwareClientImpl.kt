/*
 * Gives one firmware-service entry point by splitting calls between a remote client for server
 * requests and a local client for files already on the device. The constructor flag picks the test
 * or production server once, and the vendor id is also read once, so both stay fixed for the life
 * of the instance. Remote lookups get that stored vendor id added ahead of the caller's arguments.
 */
package com.britetix.moments.jabralib.headset.http

import android.content.Context
import unnamed.FirmwareLocalClient
import unnamed.FirmwareRemoteClient
import unnamed.ServerConfig

class FirmwareClientImpl(context: Context, inDevelopment: Boolean = false) : FirmwareClient {
    private val firmwareLocalClient = FirmwareLocalClient(context)

    /**
     * With true this returns the test server and with false the production server; it runs only
     * while the remote client is being built.
     */
    private fun chooseServer(testingEnvironment: Boolean): String {
        return if (testingEnvironment) {
            ServerConfig.testServer()
        } else {
            ServerConfig.productionServer()
        }
    }

    private val firmwareRemoteClient = FirmwareRemoteClient(context = context, baseUrl = chooseServer(inDevelopment))
    /**
     * Passed as the first argument to every remote lookup except getLanguagePack.
     */
    private val britetixVendorId = ServerConfig.vendorId()

    override suspend fun getFirmwareListForPid(pId: String) = firmwareRemoteClient.getFirmwareListForPid(britetixVendorId, pId)

    override suspend fun getLatestFirmwareForPid(pId: String, language: String) = firmwareRemoteClient.getLatestFirmwareForPid(britetixVendorId, pId, language)

    override suspend fun getLatestFirmwareInfoForPid(pId: String) = firmwareRemoteClient.getLatestFirmwareInfoForPid(britetixVendorId, pId)

    override suspend fun getFirmwareForPid(
        pId: String,
        version: String,
        language: String,
        partialUpdate: Boolean,
    ) = firmwareRemoteClient.getFirmwareForPid(britetixVendorId, pId, version, language, partialUpdate)

    override suspend fun getRegulatoryCertificateUrl(pId: String, type: String, firmwareVersion: String) =
        firmwareRemoteClient.getRegulatoryCertificateUrl(britetixVendorId, pId, type, firmwareVersion)

    /**
     * Only the caller's download URL and file name are passed here, with no vendor id.
     */
    override suspend fun getLanguagePack(downloadUrl: String, fileName: String) = firmwareRemoteClient.getLanguagePack(downloadUrl, fileName)

    /**
     * This and the three methods after it go only to the local client.
     */
    override suspend fun getFileFromCache(fileName: String) = firmwareLocalClient.getFileFromCache(fileName)

    override suspend fun clearFilesDirectory() = firmwareLocalClient.clearFilesDirectory()

    override suspend fun isFileDownloaded(fileName: String) = firmwareLocalClient.isFileDownloaded(fileName)

    override suspend fun removeDownloadedFile(fileName: String) = firmwareLocalClient.removeDownloadedFile(fileName)
}
