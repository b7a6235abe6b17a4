package com.britetix.moments.jabralib.usecases

import com.britetix.sdk.api.BritetixError

sealed class SdkConnectionState {
    object Connected : SdkConnectionState()
    object Disconnected : SdkConnectionState()
    /**
     * The error may be null when the failure carries no BritetixError.
     */
    data class Error(val error: BritetixError? = null) : SdkConnectionState()
}
