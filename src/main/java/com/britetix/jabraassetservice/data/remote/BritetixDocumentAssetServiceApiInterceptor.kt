/*
 * OkHttp interceptor that adds a fixed client id header and a subscription key to every
 * document-service request. The key is chosen by matching the base URL passed at construction
 * against the two known document-service URLs.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.Cons
import okhttp3.Interceptor
import okhttp3.Response

class BritetixDocumentAssetServiceApiInterceptor(private val server: String): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val subscriptionKey = setSubscriptionKey(server)

        val request = original.newBuilder()
            .addHeader("x-client-id", "Britetix Sound+")
            .addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)
            .url(original.url)
        return chain.proceed(request.build())
    }

    private fun setSubscriptionKey(server: String): String {
        // The match is exact string equality, so a URL that differs in any character, such as a
        // trailing slash, takes the else branch.
        return when (server) {
            Cons.BRITETIX_DOCUMENT_ASSET_SERVICE_API_URL -> Cons.BRITETIX_DOCUMENT_SUBSCRIPTION_PUBLIC_KEY
            Cons.BRITETIX_DOCUMENT_ASSET_SERVICE_API_TESTING_URL -> Cons.BRITETIX_DOCUMENT_SUBSCRIPTION_TESTING_KEY
            else -> ""
        }
    }
}
