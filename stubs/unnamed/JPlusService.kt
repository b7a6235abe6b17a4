// Stand-in for the maker's J+ / MAS client library (jClient, not served): the facade over its services.
package unnamed

interface JPlusService {
    val globalModelService: GlobalModelService
    val versionCheckService: VersionCheckService
}
