/*
 * Holds one manual language's English name, local name and code, plus a combined display name.
 */
package com.britetix.moments.ui.composev2.usermanual

import com.britetix.moments.supportservice.UserManuals

data class UserManualLanguage(
    val nameEn: String,
    val nameLocal: String,
    val code: String
) {
    val name = "$nameEn / $nameLocal"

    /**
     * Missing manual fields become empty strings, e.g. only languageNameEn "French" gives name
     * "French / ".
     */
    constructor(userManual: UserManuals.UserManual) : this(
        userManual.languageNameEn ?: "",
        userManual.languageNameLocal ?: "",
        userManual.languageCode ?: ""
    )
}
