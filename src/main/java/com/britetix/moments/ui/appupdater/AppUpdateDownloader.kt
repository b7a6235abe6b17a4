/*
 * Looks up the latest APK data asynchronously and reports it to a callback as Success or Failure.
 */
package com.britetix.moments.ui.appupdater

interface AppUpdateDownloader {

    sealed class Result {
        class Success(val apkData: ApkVersionsXmlParser.Apk) : Result()
        class Failure : Result()
    }

    fun fetchLatestAppInfo(versionCodeAvailable: (Result) -> Unit)
}
