/*
 * Sends a product registration to the remote registration API and returns the outcome as a
 * BritetixError result. The two constructor flags choose which API the network client is built
 * for, and the call is passed straight to the remote source.
 */
package com.britetix.jabraassetservice.data

import com.google.gson.Gson
import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration
import com.britetix.jabraassetservice.data.remote.NetworkHelper
import com.britetix.jabraassetservice.data.remote.RegistrationRemoteSource
import com.britetix.jabraassetservice.data.remote.RegistrationRemoteSourceImpl

class RegistrationRepositoryImpl(
    private val testingEnvironment: Boolean = false,
    private val isBlueParrott: Boolean = false
) : RegistrationRepository {

    /**
     * Built once per repository from the constructor flags, so a different environment needs a new
     * repository instance.
     */
    private val registrationRemoteDataSource: RegistrationRemoteSource =
        RegistrationRemoteSourceImpl(
            NetworkHelper.createBritetixRegistrationApi(
                Gson(),
                testingEnvironment,
                isBlueParrott
            )
        )

    override suspend fun registerProduct(registration: Registration): Result<BritetixError> =
        registrationRemoteDataSource.registerProduct(registration)
}
