/*
 * Decides whether to show the update screen for sideloaded builds and, if the user accepts,
 * downloads and installs the newer APK. promptUserToUpdateApp gates on the sideload flag and a
 * two-day delay, then fetches version info through AppUpdateDownloader. It opens the screen only
 * for a higher version code the user has not muted. Pressing update leads to a storage permission
 * check, a DownloadManager download, and an install request when the download completes.
 * AppUpdateRepo holds the shared state: the last prompt date, per-version mute flags and the
 * installed version code.
 */
package com.britetix.moments.ui.appupdater

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.utils.PermissionHandler
import com.britetix.moments.ui.moments.utils.getString
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.io.File

class AppUpdatePrompter(

    private val permissionHandler: PermissionHandler,
    private val appUpdateRepo: AppUpdateRepo,
    private val openAppUpdateScreen: (() -> Unit, () -> Unit) -> Unit,
    private val requestApkInstall: (File) -> Unit,
    private val appUpdateDownloader: AppUpdateDownloader,
) {

    companion object {
        /**
         * This is the minimum number of whole days between fetches that can lead to a prompt.
         */
        private const val DAYS_BETWEEN_PROMPTS = 2
    }

    /**
     * onPrompted gets true only when the update screen is opened, and false on every other path,
     * including a failed fetch.
     */
    fun promptUserToUpdateApp(onPrompted: (Boolean) -> Unit = {}) {
        if (appUpdateRepo.isSideLoaded && delayPassedSinceLastPrompt()) {
            Logg.d(this, "App update delay passed since last check")
            fetchLatestAppInfo(onPrompted)
        } else {
            Logg.d(this, "App update delay has not passed")
            onPrompted.invoke(false)
        }
    }

    private fun fetchLatestAppInfo(onPrompted: (Boolean) -> Unit) {
        appUpdateDownloader.fetchLatestAppInfo {
            when (it) {
                is AppUpdateDownloader.Result.Success -> {
                    handleSuccess(it, onPrompted)
                }
                is AppUpdateDownloader.Result.Failure -> {
                    handleFailure(onPrompted)
                }
            }
        }
    }

    private fun handleFailure(onPrompted: (Boolean) -> Unit) {
        Logg.d(this, "Download failed")
        onPrompted.invoke(false)
    }

    private fun handleSuccess(
        success: AppUpdateDownloader.Result.Success,
        onPrompted: (Boolean) -> Unit,
    ) {
        // Both checks use the fetched version code. For example, installed 41 and fetched 42
        // passes unless 42 was muted with "don't remind".
        if (updateAvailable(success.apkData.versionCode) &&
            !userDisabledPromptsForVersion(success.apkData.versionCode)
        ) {
            Logg.d(this, "Download passed and validation logic passed")
            // The first lambda handles the update button and the second handles "don't remind me";
            // both capture the fetched APK data.
            openAppUpdateScreen.invoke(
                { updatePressed(success.apkData) },
                { dontRemindMePressed(success.apkData.versionCode) }
            )
            onPrompted.invoke(true)
        } else {
            Logg.d(this, "Download passed but validation logic didnt pass")
            onPrompted.invoke(false)
        }

        // The date is recorded after any successful fetch, shown or not, so the delay restarts. A
        // Failure leaves the date unchanged, and the next call fetches again.
        appUpdateRepo.lastAppUpdatePrompt = LocalDate.now()
    }

    /**
     * If the permission is denied, nothing further happens and no download starts.
     */
    private fun updatePressed(apkData: ApkVersionsXmlParser.Apk) {
        permissionHandler.verifyPermissions(
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
        ) { permissionSuccessful ->
            if (permissionSuccessful) {
                downloadAndInstallApk(apkData)
            }
        }
    }

    private fun downloadAndInstallApk(apkData: ApkVersionsXmlParser.Apk) {
        // Putting the version in the file name lets the exists check reuse an APK already
        // downloaded for that same version.
        val fileName = "BritetixSound${apkData.versionCode}.apk"
        val apkFile = File(
            Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/" + fileName,
        )
        if (apkFile.exists()) {
            requestApkInstall.invoke(apkFile)
        } else {
            val request = DownloadManager.Request(Uri.parse(apkData.downloadUrl))
            // The destination path matches the apkFile path built above, so the receiver later
            // installs the file DownloadManager wrote.
            request.setTitle(R.string.downloading_sound_plus.getString())
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName,
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setMimeType("application/vnd.android.package-archive")
            val downloadManager =
                MomentsApp.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            // Request the install once the download finishes, then stop listening
            val br = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    requestApkInstall.invoke(apkFile)
                    MomentsApp.context.unregisterReceiver(this)
                }
            }
            MomentsApp.context.registerReceiver(
                br,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            )
        }
    }

    private fun dontRemindMePressed(versionCode: Int) {
        appUpdateRepo.setDontRemindForVersion(versionCode, true)
    }

    /**
     * The comparison is strictly greater, so a version equal to the installed one is never
     * offered.
     */
    private fun updateAvailable(versionCode: Int) = versionCode > appUpdateRepo.currentVersionCode()

    private fun delayPassedSinceLastPrompt(): Boolean {
        val lastAppUpdatePrompt = appUpdateRepo.lastAppUpdatePrompt
        // This counts whole days from the last prompt to today. For example, a prompt on the 1st
        // gives 1 day on the 2nd (blocked) and 2 on the 3rd (allowed).
        return ChronoUnit.DAYS.between(lastAppUpdatePrompt, LocalDate.now()) >= DAYS_BETWEEN_PROMPTS
    }

    private fun userDisabledPromptsForVersion(versionCode: Int) =
        appUpdateRepo.getDontRemindForVersion(versionCode)
}
