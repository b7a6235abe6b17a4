/*
 * Holds a three-part version parsed from dotted text and compares versions by major, then minor,
 * then patch, where the first differing part decides.
 */
package com.britetix.moments.ui.util

data class SemanticVersion(val majorVersion: Int, val minorVersion: Int, val patchVersion: Int) {

    companion object {
        fun parse(version: String): SemanticVersion {
            val parts = version.split(".")
            // Non-numeric parts become 0 and parts after the third are ignored, e.g. '1.2.3-beta'
            // gives (1, 2, 0); fewer than three parts throws IndexOutOfBoundsException.
            return SemanticVersion(parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0, parts[2].toIntOrNull() ?: 0)
        }
    }

    fun isGreaterThanOrEqualTo(otherVersion: SemanticVersion): Boolean {
        return when {
            // E.g. 2.0.0 against 1.9.9 stops at major and returns true without looking at minor or
            // patch.
            this.majorVersion != otherVersion.majorVersion -> this.majorVersion >= otherVersion.majorVersion
            this.minorVersion != otherVersion.minorVersion -> this.minorVersion >= otherVersion.minorVersion
            this.patchVersion != otherVersion.patchVersion -> this.patchVersion >= otherVersion.patchVersion
            else -> true // Versions are equal
        }
    }

    fun isLessThanOrEqualTo(otherVersion: SemanticVersion): Boolean {
        return when {
            this.majorVersion != otherVersion.majorVersion -> this.majorVersion <= otherVersion.majorVersion
            this.minorVersion != otherVersion.minorVersion -> this.minorVersion <= otherVersion.minorVersion
            this.patchVersion != otherVersion.patchVersion -> this.patchVersion <= otherVersion.patchVersion
            else -> true // Versions are equal
        }
    }
}
