package com.britetix.moments.alexalib.util

import java.util.Locale

/** The phone's language locale as a BCP 47 tag, e.g. "en-US". */
object PhoneLocaleProvider {
    fun getCurrentLanguageLocale(): String = Locale.getDefault().toLanguageTag()
}
