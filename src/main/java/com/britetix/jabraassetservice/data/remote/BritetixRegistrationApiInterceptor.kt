/*
 * Adds a fixed x-client-id header and a JSON Content-Type to each request passing through, using
 * addHeader, which appends rather than replaces.
 */
package com.britetix.jabraassetservice.data.remote

import okhttp3.Interceptor
import okhttp3.Response

class BritetixRegistrationApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("x-client-id", "Britetix Sound+")
                .addHeader("Content-Type", "application/json")
                .build()
        )
}
