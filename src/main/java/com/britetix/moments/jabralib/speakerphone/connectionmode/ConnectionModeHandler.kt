/*
 * Declares the contract for reading a device's connection mode as a Result.
 */
package com.britetix.moments.jabralib.speakerphone.connectionmode

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.isConnectionModeSupported
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.util.Result

interface ConnectionModeHandler {
    /**
     * The safe call yields null when no device is connected, and that null is still handed to the
     * extension.
     */
    suspend fun isSupported(): Boolean = HeadsetManager.connectedDevice?.definition.isConnectionModeSupported()

    suspend fun getConnectionMode(): Result<ConnectionMode>
}
