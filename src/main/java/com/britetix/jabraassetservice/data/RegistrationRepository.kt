package com.britetix.jabraassetservice.data

import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration

internal interface RegistrationRepository {
    /**
     * The success value is itself a BritetixError.
     */
    suspend fun registerProduct(registration: Registration): Result<BritetixError>
}
