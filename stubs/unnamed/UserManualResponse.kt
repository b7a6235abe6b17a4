// Stand-in for the maker's support-service client library (not served): the user manuals of a product.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserManualResponse(
    val default: DeviceDocument,
    val localized: List<DeviceDocument> = emptyList(),
    val available: List<DeviceDocument> = emptyList()
) {
    fun defaultManual(): DeviceDocument = default
    fun localizedManuals(): List<DeviceDocument> = localized
    fun availableManuals(): List<DeviceDocument> = available
}
