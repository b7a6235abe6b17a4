/*
 * Holds the metadata of one downloadable document as parsed by Gson, with each field bound to the
 * JSON key named in its annotation. Every property has a default, so keys missing from the JSON
 * leave empty strings, a zero size or an empty locale list.
 */
package com.britetix.jabraassetservice.data.model

import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("documentType")
    var documentType: String = "",
    @SerializedName("documentTypeTranslation")
    var documentTypeTranslation: String? = "",
    @SerializedName("fileSize")
    var fileSize: Int = 0,
    @SerializedName("fileType")
    var fileType: String? = "",
    @SerializedName("fileUrl")
    var fileUrl: String? = "",
    @SerializedName("file")
    var file: String? = "",
    @SerializedName("languageCode")
    var languageCode: String? = "",
    @SerializedName("languageTitle")
    var languageTitle: String? = "",
    @SerializedName("languageTitleEn")
    var languageTitleEn: String? = "",
    @SerializedName("languageTitleLocal")
    var languageTitleLocal: String? = "",
    @SerializedName("marketLocales")
    var marketLocales: List<String>? = emptyList()
)
