// Stand-in for the maker's support-service client library (not served): software an FAQ entry applies to.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class RequiredSoftware(val name: String? = null, val version: String? = null)
