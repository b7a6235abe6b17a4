/*
 * Fetches product variants by building a request for the variants path plus one usagePurpose entry
 * per purpose id and running it within the injected scope. The string result is parsed as JSON,
 * and each element is decoded into a ProductVariant.
 */
package unnamed

class VariantFetcher(
    private val scope: w75,
    private val repository: EulaVariantFact,
) : VariantSource {
    override suspend fun fetchVariants(usagePurposes: List<UsagePurpose>?): List<ProductVariant> {
        val request = ba5()
        request.r {
            fxc.j(this, "mobile/api/products/variants")
            // A null list adds no entries, and a purpose listed twice adds its id twice.
            usagePurposes?.forEach { usePurpose ->
                k().f("usagePurpose", usePurpose.id)
            }
        }
        request.o(n95.c)
        val result = ib5(request, scope).b()

        val variantsAsString = ya5.b(result)

        // With three elements of which one fails to decode, two variants are returned.
        return ra6.g(JsonProvider.jsonParser.g(variantsAsString))
            .mapNotNull { variant ->
                // Variants that fail to decode are skipped
                try {
                    JsonProvider.jsonParser.d(ProductVariant.serializer(), variant)
                } catch (e: Exception) {
                    null
                }
            }
    }

    companion object
}
