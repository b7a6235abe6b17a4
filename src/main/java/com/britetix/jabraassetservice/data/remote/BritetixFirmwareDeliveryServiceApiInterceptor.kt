/*
 * OkHttp interceptor that adds an API key header, a fixed client name, a user agent and accepted
 * encodings to every firmware-service request. The key is chosen from the base URL given at
 * construction.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.Cons
import okhttp3.Interceptor
import okhttp3.Response

class BritetixFirmwareDeliveryServiceApiInterceptor(
    private val server: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val serverKey = setServerKey(server)

        val request = original.newBuilder()
            .addHeader("X-FDS-API-KEY", serverKey)
            .addHeader("Client-name", "com.britetix.jabraassetservice")
            .addHeader("User-Agent", "Britetix Asset Service, Android, v.0.6.16")
            .addHeader("Accept-Encoding", "gzip, br")
            .url(original.url)
        return chain.proceed(request.build())
    }

    private fun setServerKey(server: String): String {
        // Only an exact match with BRITETIX_FDS_ORANGE_API_URL maps to a key, and every other
        // server value takes the else branch.
        return when (server) {
            Cons.BRITETIX_FDS_ORANGE_API_URL -> Cons.FDSKeys.ORANGE_KEY.key
            else -> ""
        }
    }
}
