// Stand-in for the maker's J+ / MAS client library (jClient, not served): one product the MAS lists as supported.
package unnamed

data class SupportedProduct(val productId: Long)
