/*
 * Downloads the versions XML for the current environment and turns it into this app's version
 * entry. fetchLatestAppInfo downloads to a file, then getApkDataFromFile reads and parses it. The
 * returned Result therefore fails either with the download's own exception, passed on unchanged,
 * or with a parse failure.
 */
package com.britetix.moments.appupdater

import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.util.pdf.PDFDownloadUtil
import com.britetix.stubs.server.LocalServers
import java.io.File

class AppUpdateDownloaderImpl : AppUpdateDownloader {

    companion object {
        private const val APPS_XML_RELEASE_URL = "https://www.vendor.example/apk_versions.xml"
        private const val APPS_XML_STAGING_URL = "https://staging.vendor.example/apps/apps.xml"
        private const val APP_ID = "com.britetix.moments"
    }

    private fun getApkDataFromFile(file: File): Result<ApkVersionsXmlParser.Apk> {
        val apkVersionsXmlParser = ApkVersionsXmlParser()
        val fileString = file.readText()
        log("File downloaded: $fileString ")
        // A missing app block for APP_ID, or one with no version tag, becomes a failed Result
        // rather than null.
        return apkVersionsXmlParser.getApkData(fileString, APP_ID)?.let {
            Result.success(it)
        } ?: Result.failure(Exception("Failed to get version code from file"))
    }

    /**
     * Staging builds read the staging list and all others the release list; the chosen URL then
     * passes through LocalServers.redirect.
     */
    private fun xmlUrl() = LocalServers.redirect(if (AppInfo.isStagingEnviroment()) {
        APPS_XML_STAGING_URL
    } else {
        APPS_XML_RELEASE_URL
    })

    override suspend fun fetchLatestAppInfo(): Result<ApkVersionsXmlParser.Apk> {
        return PDFDownloadUtil.download(
            xmlUrl(),
            null,
            null,
        ).fold(
            onSuccess = { file ->
                getApkDataFromFile(file)
            },
            onFailure = { exception ->
                Result.failure(exception)
            },
        )
    }
}
