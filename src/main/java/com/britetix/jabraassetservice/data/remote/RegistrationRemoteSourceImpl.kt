/*
 * Registers a product and maps the HTTP status code to a BritetixError. It returns a failure
 * result only when appKey is empty.
 */
package com.britetix.jabraassetservice.data.remote

import android.util.Log
import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration

class RegistrationRemoteSourceImpl(private val registrationApi: BritetixRegistrationApi) : RegistrationRemoteSource {
    override suspend fun registerProduct(registration: Registration): Result<BritetixError> {
        if (registration.appKey.isEmpty()) return Result.failure(Exception("Parameter appKey required."))

        // Exceptions thrown by this call, such as I/O errors, are not caught here and reach the
        // caller.
        val response = registrationApi.registerProduct(registration)

        Log.d("BritetixAssetService", "ProductRegistration: $registration")

        // The range is inclusive, so 204 gives RETURN_OK, while 403 or 500 give
        // NETWORK_REQUEST_FAIL.
        val resultCode = when (response.code()) {
            in 200..206 -> BritetixError.RETURN_OK
            401 -> BritetixError.INVALID_AUTHORIZATION
            400 -> BritetixError.PARAMETER_FAIL
            else -> BritetixError.NETWORK_REQUEST_FAIL
        }
        return Result.success(resultCode)
    }
}
