package com.britetix.moments.ui.moments.models

/**
 * Holds the rate-app link, the rated flag and the time since install.
 */
interface AppRepo {
    val rateAppUrl: String?
    var appRated: Boolean
    fun setRateAppUrl(url: String)
    fun timeSinceInstall(): Long
}
