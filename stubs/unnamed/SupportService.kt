// Stand-in for the maker's support-service client library (not served): FAQ, user-manual and product-registration
// calls over HTTP to the support backend, which LocalServers points at this machine.
package unnamed

import com.britetix.stubs.server.LocalServers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Fetches FAQs and user manuals, and posts product registrations, as blocking OkHttp calls on the
 * IO dispatcher under a path prefixed by the product type, with each URL passed through
 * LocalServers.redirect; a non-2xx answer throws IOException and replies decode with unknown keys
 * ignored.
 */
class SupportService(private val config: SupportServiceConfig) {
    private val httpClient = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    private val host = when (config.buildType) {
        BuildEnvironment.PRODUCTION -> "https://support.example"
        BuildEnvironment.DEVELOPMENT -> "https://support-dev.example"
    }

    private suspend fun call(path: String, post: String? = null): String = withContext(Dispatchers.IO) {
        val url = LocalServers.redirect("$host/${config.productType.name.lowercase()}/$path")
        val request = Request.Builder().url(url)
            .apply { post?.let { post(it.toRequestBody("application/json".toMediaType())) } }
            .build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("$path answered ${response.code}")
            response.body?.string().orEmpty()
        }
    }

    inner class FaqApi {
        suspend fun getFaqs(productId: String, locale: SupportLocale): List<Faq> =
            json.decodeFromString(call("faq/$productId/${locale.code}"))
    }

    inner class UserManualApi {
        suspend fun getUserManuals(
            productId: String,
            productLanguageCode: SupportLocale,
            requestedLanguageCode: SupportLocale
        ): UserManualResponse =
            json.decodeFromString(call("manuals/$productId/${productLanguageCode.code}/${requestedLanguageCode.code}"))
    }

    inner class ProductRegistrationApi {
        suspend fun register(productId: String?, customerInformation: CustomerInformation?) {
            call("registration/${productId!!}", json.encodeToString(CustomerInformation.serializer(), customerInformation!!))
        }
    }

    fun faqApi() = FaqApi()
    fun userManualApi() = UserManualApi()
    fun productRegistrationApi() = ProductRegistrationApi()
}
