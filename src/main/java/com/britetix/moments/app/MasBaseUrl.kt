/*
 * Picks the API host by build type: dev builds get the dev host, every other build gets
 * production.
 */
package com.britetix.moments.app

import com.britetix.moments.app.meta.AppInfo

object MasBaseUrl {
    const val BASE_URL_DEV = "dev-api.example"
    const val BASE_URL_PROD = "api.example"

    fun getURL(): String = if (AppInfo.isDevBuild()) BASE_URL_DEV else BASE_URL_PROD
}
