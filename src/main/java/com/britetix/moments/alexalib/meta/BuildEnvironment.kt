/*
 * Declares the two internal build environments: production and staging.
 */
package com.britetix.moments.alexalib.meta

@Suppress("UNUSED_PARAMETER", "EnumEntryName")
internal enum class BuildEnvironment {
    PRODUCTION, STAGING
}
