/*
 * Maps each supported language to its BCP 47 locale tag string.
 */
package com.britetix.moments.alexalib.network.util

enum class AlexaLanguage(val locale: String) {
    UK("en-GB"),
    US("en-US"),
    DE("de-DE")
}
