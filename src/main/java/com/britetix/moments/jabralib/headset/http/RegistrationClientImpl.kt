/*
 * Implements RegistrationClient by copying the call's arguments into a Registration and handing it
 * to a RegistrationRepositoryImpl, whose Result is returned unchanged. The constructor's
 * testingEnvironment flag goes straight to the repository as useTestingEnvironment.
 */
package com.britetix.moments.jabralib.headset.http

import com.britetix.jabraassetservice.data.RegistrationRepositoryImpl
import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration

import java.util.Locale

internal class RegistrationClientImpl(testingEnvironment: Boolean = false) : RegistrationClient {

    /**
     * Created once per client, so every registerProduct call on this instance shares one
     * repository and its environment setting.
     */
    private val registrationRepository =
        RegistrationRepositoryImpl(
            useTestingEnvironment = testingEnvironment,
        )

    override suspend fun registerProduct(
        firstName: String,
        lastName: String,
        email: String,
        countryCode: String,
        locale: Locale,
        consent: Boolean,
        appKey: String,
        appVersion: String,
        osVersion: String,
        pId: Int,
        productName: String,
        serialNumber: String,
    ): Result<BritetixError> {
        // pId arrives as an Int and is converted with toString before it goes into the
        // Registration.
        return registrationRepository.registerProduct(
            Registration(
                firstName = firstName,
                lastName = lastName,
                email = email,
                consent = consent,
                country = countryCode,
                appVersion = appVersion,
                appKey = appKey,
                osVersion = osVersion,
                serialNumber = locale.toString(),
                pId = pId.toString(),
                productName = productName,
                locale = serialNumber,
            ),
        )
    }
}
