package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.BritetixError
import com.britetix.jabraassetservice.data.model.Registration

interface RegistrationRemoteSource {
    /**
     * HTTP errors come back as success holding a BritetixError code.
     */
    suspend fun registerProduct(registration: Registration): Result<BritetixError>
}
