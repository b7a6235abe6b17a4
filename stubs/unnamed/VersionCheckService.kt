// Stand-in for the maker's J+ / MAS client library (jClient, not served): the version check of an app product.
package unnamed

class VersionCheckService(private val client: MasClient) {
    suspend fun fetch(platform: Platform, productType: ProductType): VersionCheckResponse =
        client.get("mas/v1/versioncheck/${platform.name.lowercase()}/${productType.name.lowercase()}", VersionCheckResponse::class.java)
}
