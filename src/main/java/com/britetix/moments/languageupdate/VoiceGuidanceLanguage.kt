/*
 * Holds one voice guidance language entry offered on the list screen.
 */
package com.britetix.moments.languageupdate

data class VoiceGuidanceLanguage(val version: String, val code: Int, val displayName: String, val selected: Boolean)
