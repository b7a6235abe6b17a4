/*
 * Each constant holds the string that the equalizer-selected insight event sends, for example
 * "MySound".
 */
package com.britetix.moments.analytics.insights.mysound

enum class PreferredMusicEqualizer(val value: String) {
    MY_SOUND("MySound"),
    BRITETIX_DEFAULT("BritetixDefault"),
}
