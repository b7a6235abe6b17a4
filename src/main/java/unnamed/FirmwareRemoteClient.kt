/*
 * Kotlin wrapper over FirmwareRepositoryImpl built for baseUrl. Each suspend function passes its
 * arguments unchanged to the matching repository method and returns that method's result, so
 * errors and threading are the repository's. Every function must be called from a coroutine.
 */
package unnamed

import android.content.Context
import com.britetix.jabraassetservice.data.FirmwareRepositoryImpl

/**
 * The firmware delivery service's catalogue, downloads and certificates at baseUrl, through the
 * asset service's firmware repository.
 */
internal class FirmwareRemoteClient(context: Context, baseUrl: String) {
    /**
     * One repository per client, with baseUrl passed as its repository argument.
     */
    private val repository = FirmwareRepositoryImpl(context = context, repository = baseUrl)

    suspend fun getFirmwareListForPid(vendorId: String, pId: String) = repository.getFirmwareListForPid(vendorId, pId)

    suspend fun getLatestFirmwareForPid(vendorId: String, pId: String, language: String) =
        repository.getLatestFirmwareForPid(vendorId, pId, language)

    suspend fun getLatestFirmwareInfoForPid(vendorId: String, pId: String) = repository.getLatestFirmwareInfoForPid(vendorId, pId)

    suspend fun getFirmwareForPid(vendorId: String, pId: String, version: String, language: String, partialUpdate: Boolean) =
        repository.getFirmwareForPid(vendorId, pId, version, language, partialUpdate)

    /**
     * Forwards to getRegulatoryUrlForPid, and only the name differs.
     */
    suspend fun getRegulatoryCertificateUrl(vendorId: String, pId: String, type: String, firmwareVersion: String) =
        repository.getRegulatoryUrlForPid(vendorId, pId, type, firmwareVersion)

    suspend fun getLanguagePack(downloadUrl: String, fileName: String) = repository.getLanguagePack(downloadUrl, fileName)
}
