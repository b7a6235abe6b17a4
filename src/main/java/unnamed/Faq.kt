/*
 * Holds one FAQ entry for kotlinx serialization; every property has a default, so absent keys
 * decode as null or as an empty list.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name keeps the serialized type identifier fixed even if the Kotlin class is renamed.
 */
@Serializable
@SerialName("com.britetix.supportservice.Data.Faq.Faq")
data class Faq(
    var id: String? = null,
    var answer: String? = null,
    var didYouKnow: String? = null,
    var categoryKey: String? = null,
    var categorySortOrder: Int? = null,
    var categoryTitle: String? = null,
    var code: String? = null,
    var question: String? = null,
    var requiredSoftware: ArrayList<RequiredSoftware> = arrayListOf(),
    var types: ArrayList<String> = arrayListOf(),
    var excludeFromTopFAQs: Boolean? = null,
)
