/*
 * Describes one device document decoded by kotlinx.serialization. Every field is optional and
 * marketLocales defaults to an empty list. The raw fileUrl key is stored in _fileUrl and is only
 * exposed after passing through DocumentUrls.resolve.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.britetix.supportservice.Data.Document.DeviceDocument")
data class DeviceDocument(
    val documentType: String? = null,
    private val documentTypeTranslation: String? = null,
    private val fileSize: Int? = null,
    private val fileType: String? = null,
    @SerialName("fileUrl")
    private val _fileUrl: String? = null,
    private val file: String? = null,
    val languageCode: String? = null,
    private val languageTitle: String? = null,
    val languageTitleEn: String? = null,
    val languageTitleLocal: String? = null,
    val marketLocales: ArrayList<String> = ArrayList()
) {
    /**
     * Transient keeps this out of the serialized form, so it is null after decoding.
     */
    @Transient
    private var pendingValue: String? = null

    /**
     * Language code without the region e.g. the language code for `en-US` would be `en`
     */
    fun getLanguageRegion(): String? = languageCode?.split("-")?.first()

    /**
     * Returns null when no fileUrl was decoded.
     */
    fun getResolvedFileUrl(): String? = _fileUrl?.let { DocumentUrls.resolve(it) }
}
