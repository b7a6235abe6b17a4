// Stand-in for the maker's J+ / MAS client library (jClient, not served): the global model (supported products).
package unnamed

interface GlobalModule {
    suspend fun fetchSupportedProducts(): List<SupportedProduct>
}
