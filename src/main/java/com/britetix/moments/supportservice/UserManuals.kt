/*
 * Holds the user manual suggested for a locale plus the other languages on offer.
 */
package com.britetix.moments.supportservice

import unnamed.DeviceDocument

data class UserManuals(
    val available: List<UserManual>,
    val suggested: UserManual
) {
    data class UserManual(
        val languageNameEn: String,
        val languageNameLocal: String,
        val languageCode: String,
        val fileUrl: String
    ) {
        /**
         * Missing document fields, including an unresolved file URL, become empty strings.
         */
        constructor(document: DeviceDocument) : this(
            languageNameEn = document.languageTitleEn ?: "",
            languageNameLocal = document.languageTitleLocal ?: "",
            languageCode = document.languageCode ?: "",
            fileUrl = document.getResolvedFileUrl() ?: ""
        )
    }
}
