package com.britetix.moments.jabralib.headset.http

import com.britetix.jabraassetservice.data.model.BritetixError

import java.util.Locale

interface RegistrationClient {

    /**
     * Registers one product for the named user; the outcome, including any BritetixError, comes back
     * wrapped in Result.
     */
    suspend fun registerProduct(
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
    ): Result<BritetixError>
}
