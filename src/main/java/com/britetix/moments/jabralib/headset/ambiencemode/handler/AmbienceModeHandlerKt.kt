/*
 * Extension helpers that check a mode against the handler's supported list, fetching that list
 * anew on each call.
 */
@file:JvmName("AmbienceModeHandlerKt")

package com.britetix.moments.jabralib.headset.ambiencemode.handler

import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

suspend fun AmbienceModeHandler.isModeSupported(mode: AmbienceMode.Settings): Boolean {
    // A mode string that fromModeString cannot map gives false without querying the handler.
    return AmbienceMode.Settings.fromModeString(mode.ambienceMode)?.let {
        getSupportedModes().contains(it)
    } ?: false
}

suspend fun AmbienceModeHandler.isModeSupported(mode: IAmbienceModes.AmbienceMode): Boolean {
    return getSupportedModes().contains(mode)
}
