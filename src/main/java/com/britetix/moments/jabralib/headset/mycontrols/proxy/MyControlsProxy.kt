/*
 * Defines the suspend contract the my-controls layer uses to reach a headset: reading and writing
 * the button state, and fetching, checking and resetting per-context control configurations. Every
 * call reports its outcome as a Result.
 */
package com.britetix.moments.jabralib.headset.mycontrols.proxy

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.util.Result

interface MyControlsProxy {
    suspend fun getButtonControlState(): Result<ButtonControlState>
    suspend fun setButtonControlState(state: ButtonControlState): Result<Unit>

    suspend fun getDefaultConfiguration(context: MyControlsHandler.Context): Result<MyControlsConfiguration>
    /**
     * Media, incoming calls and ongoing calls each get their own no-argument query instead of the
     * Context parameter the neighbouring methods take.
     */
    suspend fun isDefaultMediaConfiguration(): Result<Boolean>
    suspend fun isDefaultIncomingCallConfiguration(): Result<Boolean>
    suspend fun isDefaultOngoingCallConfiguration(): Result<Boolean>
    suspend fun resetConfiguration(context: MyControlsHandler.Context): Result<Unit>
}
