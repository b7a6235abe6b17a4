// Stand-in for the maker's J+ / MAS client library (jClient, not served): the supported-products list of the global model.
package unnamed

import com.google.gson.reflect.TypeToken

class GlobalModelService(private val client: MasClient) : GlobalModule {
    override suspend fun fetchSupportedProducts(): List<SupportedProduct> =
        client.get("mas/v1/global/supportedproducts", object : TypeToken<List<SupportedProduct>>() {}.type)
}
