package com.britetix.moments.jabralib.headset.settings.utils

import com.britetix.sdk.api.BritetixError

enum class SettingError {
    NOT_AVAILABLE,
    HS_NOT_CONNECTED,
    NETWORK_FAILURE,
    UNKNOWN;

    companion object {
        /**
         * Only three SDK errors have their own value; every other BritetixError becomes UNKNOWN. A
         * round trip is therefore lossy: any other error comes back as UNKNOWN_ERROR.
         */
        fun parse(britetixError: BritetixError): SettingError {
            return when (britetixError) {
                BritetixError.NOT_AVAILABLE -> NOT_AVAILABLE
                BritetixError.DEVICE_NOT_CONNECTED -> HS_NOT_CONNECTED
                BritetixError.NETWORK_FAILURE -> NETWORK_FAILURE
                else -> UNKNOWN
            }
        }
    }

    fun toBritetixError(): BritetixError {
        return when (this) {
            NOT_AVAILABLE -> BritetixError.NOT_AVAILABLE
            HS_NOT_CONNECTED -> BritetixError.DEVICE_NOT_CONNECTED
            NETWORK_FAILURE -> BritetixError.NETWORK_FAILURE
            else -> BritetixError.UNKNOWN_ERROR
        }
    }
}
