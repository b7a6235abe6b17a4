/*
 * Storage and app-state queries the update prompter needs: installed version, install source, last
 * prompt date and per-version silencing.
 */
package com.britetix.moments.appupdater

import java.time.LocalDate

interface AppUpdateRepo {
    fun currentVersionCode(): Long
    fun getDontRemindForVersion(version: Long): Boolean
    var lastAppUpdatePrompt: LocalDate
    fun isSideLoaded(): Boolean
    fun setDontRemindForVersion(version: Long, dontRemind: Boolean)
}
