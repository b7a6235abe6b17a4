/*
 * Gaia-device variant whose getConnectionMode always fails with UnsupportedException, while
 * isSupported keeps the interface default based on the connected device.
 */
package com.britetix.moments.jabralib.speakerphone.connectionmode

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.util.Result

class GaiaDeviceConnectionModeHandler : ConnectionModeHandler {
    override suspend fun getConnectionMode(): Result<ConnectionMode> = Result.Error(UnsupportedException())
}
