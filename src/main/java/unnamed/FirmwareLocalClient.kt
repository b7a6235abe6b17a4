package unnamed

import android.content.Context
import com.britetix.jabraassetservice.data.local.FirmwareLocalDataSourceImpl

/** Downloaded firmware and language files in the app's storage, through the asset service's local firmware store. */
internal class FirmwareLocalClient(context: Context) {
    private val dataSource = FirmwareLocalDataSourceImpl(context)

    suspend fun getFileFromCache(fileName: String) = dataSource.getFileFromCache(fileName)

    suspend fun clearFilesDirectory() = dataSource.clearFilesDirectory()

    suspend fun isFileDownloaded(fileName: String) = dataSource.isFileDownloaded(fileName)

    suspend fun removeDownloadedFile(fileName: String) = dataSource.removeDownloadedFile(fileName)
}
