/*
 * Describes one firmware version, parcelable for Android and serializable with kotlinx. Only the
 * version is required, and the language code, language name and release-notes URL have defaults.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Firmware(
    val version: String,
    val languageCode: Int = 0,
    val language: String = "",
    val releaseNotesUrl: String? = null,
) : Parcelable
