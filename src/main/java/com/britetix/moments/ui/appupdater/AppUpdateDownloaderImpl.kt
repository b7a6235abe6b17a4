/*
 * Downloads the versions XML from a staging or release URL, parses it for this app's id and hands
 * the outcome to the caller's callback. fetchLatestAppInfo stores the callback in a field, then
 * starts a FileDownloadTask whose listener reads the downloaded file. A missing or incomplete app
 * entry, a cancel or a failed download each become Failure.
 */
package com.britetix.moments.ui.appupdater

import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.log.Logg
import com.britetix.moments.util.pdf.FileDownloadTask
import java.io.File

class AppUpdateDownloaderImpl : AppUpdateDownloader {
    private val APPS_XML_STAGING_URL =
        "https://staging.vendor.example/apps/apps.xml"

    private val APPS_XML_RELEASE_URL =
        "https://www.vendor.example/apk_versions.xml"

    private val APP_ID = "com.britetix.moments"
    /**
     * This holds the callback of the most recent fetch. Starting another fetch replaces it, so a
     * result still pending is delivered to the newer callback.
     */
    private var versionCodeResult: (AppUpdateDownloader.Result) -> Unit = { }
    private val fileDownloadListener = object : FileDownloadTask.FileDownloadListener {
        override fun fileDownloaded(file: File) {
            val appXmlString = file.readText()
            Logg.d(this@AppUpdateDownloaderImpl, "File downloaded: $appXmlString ")
            val apk = ApkVersionsXmlParser().getApkData(appXmlString, APP_ID)
            if (apk != null)
                versionCodeResult.invoke(AppUpdateDownloader.Result.Success(apk))
            else
                versionCodeResult.invoke(AppUpdateDownloader.Result.Failure())
        }

        override fun fileDownloadCanceled() {
            versionCodeResult.invoke(AppUpdateDownloader.Result.Failure())
        }

        override fun fileDownloadFailed() {
            versionCodeResult.invoke(AppUpdateDownloader.Result.Failure())
        }
    }

    /**
     * The callback must be stored before the task starts, because the listener reads the field
     * when the download ends.
     */
    override fun fetchLatestAppInfo(versionCodeAvailable: (AppUpdateDownloader.Result) -> Unit) {
        versionCodeResult = versionCodeAvailable
        val downloadFileTask = FileDownloadTask(
            fileDownloadListener,
            xmlUrl(),
        )
        downloadFileTask.execute()
    }

    private fun xmlUrl(): String {
        // The environment is checked on every fetch, so the URL choice is not fixed when the
        // object is built.
        return if (AppInfo.isStagingEnviroment())
            APPS_XML_STAGING_URL
        else
            APPS_XML_RELEASE_URL
    }
}
