/*
 * Backs the update prompter's state with SharedPreferences and reads the installed version and
 * install source from AppInfo. Silencing is stored as one boolean per version, under a key built
 * from that version number. Silencing one version therefore does not silence a later one.
 */
package com.britetix.moments.appupdater

import android.content.SharedPreferences
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getLocalDate
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.putLocalDate
import java.time.LocalDate

class PrefsAppUpdateRepo : AppUpdateRepo {
    private val KEY_LAST_APP_UPDATE_PROMPT = "RATE_HEADSET:FIRST_CONNECTION_DATE"
    private val KEY_DONT_REMIND_FOR_VERSION = "KEY_DONT_REMIND_FOR_VERSION"

    private val prefs: SharedPreferences = getPreferences()

    /**
     * Version 42, for example, gives the key KEY_DONT_REMIND_FOR_VERSION_42.
     */
    private fun getDontRemindKeyForVersion(version: Long): String {
        return KEY_DONT_REMIND_FOR_VERSION + "_" + version
    }

    override fun currentVersionCode(): Long {
        return AppInfo.versionCode(MomentsApp.context)
    }

    /**
     * A version that was never silenced reads as false.
     */
    override fun getDontRemindForVersion(version: Long): Boolean {
        return prefs.getBoolean(getDontRemindKeyForVersion(version), false)
    }

    /**
     * With no stored date, the getter returns LocalDate.MIN, so the first interval check always
     * passes.
     */
    override var lastAppUpdatePrompt: LocalDate
        get() = prefs.getLocalDate(KEY_LAST_APP_UPDATE_PROMPT) ?: LocalDate.MIN
        set(value) = prefs.editAndApply { putLocalDate(KEY_LAST_APP_UPDATE_PROMPT, value) }

    override fun isSideLoaded(): Boolean {
        return AppInfo.isSideLoaded(MomentsApp.context)
    }

    override fun setDontRemindForVersion(version: Long, dontRemind: Boolean) {
        prefs.editAndApply { putBoolean(getDontRemindKeyForVersion(version), dontRemind) }
    }
}
