// Stand-in for the maker's J+ / MAS client library (jClient, not served): the version-check answer.
package unnamed

data class VersionCheckResponse(
    val softUpdateVersion: String,
    val forceUpdateVersion: String,
    val blockOfflineMigrationForAllUsers: Boolean
)
