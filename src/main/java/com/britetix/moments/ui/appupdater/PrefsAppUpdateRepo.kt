/*
 * Keeps app-update prompt state in SharedPreferences: the date of the last update prompt and a
 * separate don't-remind flag for each version code. It also gives read-only access to the
 * installed version code and the sideload check through AppInfo. Writes go through editAndApply.
 */
package com.britetix.moments.ui.appupdater

import android.content.SharedPreferences
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getLocalDate
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.putLocalDate
import org.threeten.bp.LocalDate

class PrefsAppUpdateRepo : AppUpdateRepo {
    private val KEY_LAST_APP_UPDATE_PROMPT = "RATE_HEADSET:FIRST_CONNECTION_DATE"
    private val KEY_DONT_REMIND_FOR_VERSION = "KEY_DONT_REMIND_FOR_VERSION"
    private val prefs: SharedPreferences = getPreferences()
    /**
     * Falls back to LocalDate.MIN when nothing is stored, so an install that was never prompted
     * reads as earlier than any real date.
     */
    override var lastAppUpdatePrompt: LocalDate
        get() = prefs.getLocalDate(KEY_LAST_APP_UPDATE_PROMPT) ?: LocalDate.MIN
        set(time) = prefs.editAndApply { putLocalDate(KEY_LAST_APP_UPDATE_PROMPT, time) }

    override fun getDontRemindForVersion(version: Int): Boolean {
        return prefs.getBoolean(getDontRemindKeyForVersion(version), false)
    }

    override fun setDontRemindForVersion(version: Int, dontRemind: Boolean) {
        prefs.editAndApply { putBoolean(getDontRemindKeyForVersion(version), dontRemind) }
    }

    /**
     * Each version code gets its own key, e.g. version 42 maps to KEY_DONT_REMIND_FOR_VERSION_42,
     * and a version that was never set reads false.
     */
    private fun getDontRemindKeyForVersion(version: Int) = "${KEY_DONT_REMIND_FOR_VERSION}_$version"
    override fun currentVersionCode(): Int {
        return AppInfo.versionCode(MomentsApp.context).toInt()
    }

    override val isSideLoaded: Boolean
        get() = AppInfo.isSideLoaded(MomentsApp.context)
}
