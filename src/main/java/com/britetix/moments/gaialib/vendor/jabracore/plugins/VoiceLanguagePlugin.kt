/*
 * Declares the single request for the device's current voice language.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

interface VoiceLanguagePlugin {

    fun getCurrentLanguage()
}
