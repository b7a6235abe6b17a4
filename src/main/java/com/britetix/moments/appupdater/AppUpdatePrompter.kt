/*
 * Decides on each call whether to show the app update screen. promptUserToUpdateApp checks that
 * the app is side-loaded and that the prompt interval has passed. fetchLatestAppInfo then
 * downloads the latest version, and handleSuccess shows the screen only for a newer version the
 * user has not silenced. Its two buttons open the download page or silence that version. The
 * last-prompt date is stored after every successful download, whether or not the screen appears,
 * while a failed download leaves it alone so the next call tries again.
 */
package com.britetix.moments.appupdater

import com.britetix.moments.jabralib.util.log
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class AppUpdatePrompter(
    private val appUpdateRepo: AppUpdateRepo,
    private val openAppUpdateScreen: (() -> Unit, () -> Unit) -> Unit,
    private val openUrl: (url: String) -> Unit,
    private val appUpdateDownloader: AppUpdateDownloader,
) {
    companion object {
        private const val DAYS_BETWEEN_PROMPTS = 2
        private const val APPLICATION_DOWNLOAD_CENTER_URL = "https://www.vendor.example/software-and-services/apps/download"
    }

    /**
     * For a stored date of Monday and a current date of Wednesday, the gap is 2 days and the check
     * passes; with Tuesday stored, the gap is 1 day and it fails.
     */
    private fun delayPassedSinceLastPrompt(): Boolean {
        val daysBetweenLastPrompt = ChronoUnit.DAYS.between(appUpdateRepo.lastAppUpdatePrompt, LocalDate.now())
        return daysBetweenLastPrompt >= DAYS_BETWEEN_PROMPTS
    }

    private fun dontRemindMePressed(versionCode: Long) {
        appUpdateRepo.setDontRemindForVersion(versionCode, true)
    }

    private suspend fun fetchLatestAppInfo() {
        appUpdateDownloader.fetchLatestAppInfo().apply {
            if (isSuccess) {
                handleSuccess(getOrThrow())
            } else {
                this@AppUpdatePrompter.log("Download failed")
            }
        }
    }

    private fun handleSuccess(apkData: ApkVersionsXmlParser.Apk) {
        if (updateAvailable(apkData.versionCode) &&
            !userDisabledPromptsForVersion(apkData.versionCode)
        ) {
            log("Download passed and validation logic passed")
            openAppUpdateScreen(
                { updatePressed() },
                { dontRemindMePressed(apkData.versionCode) },
            )
        } else {
            log("Download passed but validation logic didnt pass")
        }
        // Runs on both branches, so a check that finds no newer version also restarts the two-day
        // wait.
        appUpdateRepo.lastAppUpdatePrompt = LocalDate.now()
    }

    private fun updateAvailable(versionCode: Long): Boolean {
        return versionCode > appUpdateRepo.currentVersionCode()
    }

    private fun updatePressed() {
        openUrl(APPLICATION_DOWNLOAD_CENTER_URL)
    }

    private fun userDisabledPromptsForVersion(versionCode: Long): Boolean {
        return appUpdateRepo.getDontRemindForVersion(versionCode)
    }

    suspend fun promptUserToUpdateApp() {
        if (appUpdateRepo.isSideLoaded() && delayPassedSinceLastPrompt()) {
            log("App update delay passed since last check")
            fetchLatestAppInfo()
        } else {
            log("App update delay has not passed")
        }
    }
}
