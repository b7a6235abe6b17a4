/*
 * Defines the contract for one onboarding step: each chapter reports its Type, carries a mutable
 * flag for showing skip, and suspends to build the Intent that opens it, or null.
 */
package com.britetix.moments.ui.onboarding

import android.content.Context
import android.content.Intent

interface Chapter {
    val type: Type
    var showSkip: Boolean

    suspend fun getEntryPoint(context: Context): Intent?

    enum class Type {
        WELCOME,
        AVAILABLECHAPTER,
        QUICK_START_GUIDE,
        VOICE_ASSISTANT,
        MY_SOUND,
        FFANC,
        SEAL_TEST,
        RENAME_HEADSET,
        SOUND_MODE_OFF,
        SPOTIFY,
        MY_CONTROLS,
        SMART_BUTTON,
        CONNECTION_MODE,
        MICROPHONE_QUALITY_INDICATOR,
        SPATIAL_SOUND,
        FINISHED
    }
}
