// Stand-in for the maker's J+ / MAS client library (jClient, not served): the facade building its services on one client.
package unnamed

class DefaultJPlusService(serviceConfiguration: ServiceConfiguration) : JPlusService {
    private val client = MasClient(serviceConfiguration)
    override val globalModelService = GlobalModelService(client)
    override val versionCheckService = VersionCheckService(client)
}
