/*
 * Holds the update prompter's persisted state: last prompt date, per-version mute flags, sideload
 * status and installed version.
 */
package com.britetix.moments.ui.appupdater

import org.threeten.bp.LocalDate

interface AppUpdateRepo {

    var lastAppUpdatePrompt: LocalDate

    fun setDontRemindForVersion(version: Int, dontRemind: Boolean)
    fun getDontRemindForVersion(version: Int): Boolean

    val isSideLoaded: Boolean

    fun currentVersionCode(): Int
}
