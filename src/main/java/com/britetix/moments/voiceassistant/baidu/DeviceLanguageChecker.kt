/*
 * Tells whether the default locale's language, read fresh on each call, is Chinese.
 */
package com.britetix.moments.voiceassistant.baidu

import java.util.Locale

class DeviceLanguageChecker {

    fun isChineseLanguageSelected(): Boolean {
        val language = Locale.getDefault().language
        // Both constants have the language "zh", so any Chinese region matches.
        return language == Locale.SIMPLIFIED_CHINESE.language || language == Locale.TRADITIONAL_CHINESE.language
    }
}
