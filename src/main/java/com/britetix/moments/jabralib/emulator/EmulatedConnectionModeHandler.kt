package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.speakerphone.connectionmode.ConnectionModeHandler
import com.britetix.moments.jabralib.util.Result

/**
 * EmulatedConnectionModeHandler() provides a means for having some consistent emulated value for
 * the connection mode.
 *
 * @see [ConnectionModeHandler]
 */
class EmulatedConnectionModeHandler : ConnectionModeHandler {

    /**
     * Always a success holding an unsupported mode, so callers see the feature as absent rather
     * than failing.
     */
    override suspend fun getConnectionMode(): Result<ConnectionMode> {
        return Result.Success(
            ConnectionMode(supported = false)
        )
    }
}
