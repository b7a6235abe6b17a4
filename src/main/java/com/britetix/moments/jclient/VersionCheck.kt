/*
 * Immutable trio of flags for available, required and migration-required updates.
 */
package com.britetix.moments.jclient

data class VersionCheck(
    val isUpdateAvailable: Boolean,
    val isUpdateRequired: Boolean,
    val isHardSoftwareMigrationRequired: Boolean
)
