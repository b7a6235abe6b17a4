package com.britetix.moments.ui.aboutapp

import java.io.Serializable

/**
 * Serializable so it can be handed to LicenseActivity.getIntent for the license screen.
 */
class Library(
    val licenceVersion: LicenseVersion,
    val copyright: String,
    val name: String,
) : Serializable
