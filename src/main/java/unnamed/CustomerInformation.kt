/*
 * Holds one customer's contact, consent, app and device details as an immutable record that
 * kotlinx.serialization can encode and decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing, and SerialName keeps the
 * serialized type name the same even if this class moves to another package.
 */
@Serializable
@SerialName("com.britetix.supportservice.Data.CustomerInformation.CustomerInformation")
data class CustomerInformation(
    val firstName: String,
    val lastName: String,
    val email: String,
    val country: String,
    val locale: String,
    val appKey: String,
    val appVersion: String,
    val marketingConsent: Boolean,
    val osName: String,
    val osVersion: String,
    val serialNumber: String,
    val productName: String
)
