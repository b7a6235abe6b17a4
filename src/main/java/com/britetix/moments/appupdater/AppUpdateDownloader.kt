/*
 * Contract for fetching the newest published app version, reported as a Result.
 */
package com.britetix.moments.appupdater

interface AppUpdateDownloader {
    suspend fun fetchLatestAppInfo(): Result<ApkVersionsXmlParser.Apk>
}
