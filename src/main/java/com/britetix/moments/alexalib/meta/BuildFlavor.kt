/*
 * Declares the two internal build flavors: production and staging.
 */
package com.britetix.moments.alexalib.meta

@Suppress("EnumEntryName")
internal enum class BuildFlavor {
    PRODUCTION, STAGING
}
