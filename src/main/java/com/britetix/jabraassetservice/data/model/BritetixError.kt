/*
 * Enumerates the result codes that product registration reports, covering success and several
 * failure kinds.
 */
package com.britetix.jabraassetservice.data.model

enum class BritetixError {
    RETURN_OK,
    INVALID_AUTHORIZATION,
    PARAMETER_FAIL,
    NETWORK_REQUEST_FAIL,
}
