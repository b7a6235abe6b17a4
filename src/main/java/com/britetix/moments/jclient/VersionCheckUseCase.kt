/*
 * Fetches the version-check response for Android and this product, and turns it into update flags
 * by comparing its thresholds with the running app version. invoke reads through a CachedValue
 * whose refresh runs getVersionCheck. Each successful fetch is stored in jClientRepo, and that
 * stored response is the fallback when the service throws. Any exception that reaches invoke is
 * returned as a failed Result rather than thrown.
 */
package com.britetix.moments.jclient

import com.britetix.jplusclient.Data.JPlusServiceException
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.AppVersion
import com.britetix.moments.jabralib.util.CachedValue
import com.britetix.moments.ui.util.loge
import com.britetix.moments.ui.util.log
import unnamed.Platform
import unnamed.ProductType
import unnamed.VersionCheckResponse
import unnamed.VersionCheckService

public class VersionCheckUseCase(
    private val versionCheckService: VersionCheckService,
    private val jClientRepo: JClientRepo,
    private val appVersion: AppVersion = AppInfo.version(MomentsApp.context)
) {

    private val versionCheckCache = CachedValue(
        refreshCache = { getVersionCheck() }
    )

    private suspend fun fetch(): VersionCheckResponse {
        return versionCheckService.fetch(Platform.ANDROID, ProductType.SOUND_PLUS)
    }

    private suspend fun getVersionCheck(): VersionCheckResponse {
        return try {
            fetch().also {
                jClientRepo.versionCheckResponse = it
            }
        } catch (e: JPlusServiceException) {
            loge("Error while fetching version check ${e.message}")
            // With no earlier stored response, the original service exception is rethrown, and
            // invoke turns it into a failure.
            jClientRepo.versionCheckResponse ?: throw e
        }
    }

    public suspend operator fun invoke(): Result<VersionCheck> {
        return try {
            val versionCheckResponse = versionCheckCache.get()

            log("VersionCheckResponse: $versionCheckResponse")
            // Each flag is true only when atLeast returns false. The soft threshold drives the
            // optional-update flag and the force threshold drives the required-update flag.
            val versionCheck = VersionCheck(
                isUpdateAvailable = appVersion.atLeast(versionCheckResponse.softUpdateVersion) == false,
                isUpdateRequired = appVersion.atLeast(versionCheckResponse.forceUpdateVersion) == false,
                isHardSoftwareMigrationRequired = versionCheckResponse.blockOfflineMigrationForAllUsers
            )

            log("VersionCheck: $versionCheck")
            Result.success(versionCheck)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
