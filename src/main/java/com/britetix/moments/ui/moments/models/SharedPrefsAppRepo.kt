/*
 * Backs AppRepo with shared preferences, using keys read from string resources. Every property
 * read and write goes straight to the preferences rather than to a cached copy. Time since install
 * is delegated to AppInfo with the application context.
 */
package com.britetix.moments.ui.moments.models

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.getString

class SharedPrefsAppRepo : AppRepo {

    private val rateAppKey = getString(R.string.nps_app_url)
    private val wasAppRatedKey = getString(R.string.nps_app_rated)

    override val rateAppUrl: String?
        get() = getPreferences().getString(rateAppKey, null)

    override var appRated: Boolean
        get() = getPreferences().getBoolean(wasAppRatedKey, false)
        set(value) {
            getPreferences().editAndApply {
                putBoolean(wasAppRatedKey, value)
            }
        }

    override fun setRateAppUrl(url: String) {
        getPreferences().editAndApply {
            putString(rateAppKey, url)
        }
    }

    override fun timeSinceInstall(): Long = AppInfo.timeSinceInstall(MomentsApp.context)
}
