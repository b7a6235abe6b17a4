/*
 * Defines the operations for reading, changing, resetting and observing the button and gesture
 * configuration of each context. Reads and writes suspend and report failure through Result.
 * Observers register a callback per context and must pass the same callback to unsubscribe.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.util.Result

interface MyControlsHandler {
    /**
     * Each context has its own configuration, so calls take a Context to choose which one they act
     * on.
     */
    enum class Context { Media, IncomingCalls, OngoingCalls }

    suspend fun isSupported(): Result<Boolean>

    fun subscribeToConfigurationChanges(
        context: Context,
        onChange: (newConfiguration: MyControlsConfiguration) -> Unit
    )

    fun unsubscribeFromConfigurationChanges(
        context: Context,
        onChange: (newConfiguration: MyControlsConfiguration) -> Unit
    )

    suspend fun getConfiguration(context: Context): Result<MyControlsConfiguration>

    suspend fun setButtonConfiguration(
        context: Context,
        buttonConfiguration: ButtonConfiguration
    ): Result<Unit>

    suspend fun clearSettingsCache()

    suspend fun isDefaultConfiguration(context: Context): Boolean

    suspend fun resetConfiguration(context: Context): Result<Unit>

    suspend fun getDefaultConfiguration(context: Context): Result<MyControlsConfiguration>
}
