/*
 * Holds a three-part version number parsed from dotted text; both comparisons check major, then
 * minor, then patch, and the first part that differs decides, so equal versions pass both.
 */
package com.britetix.moments.ui.moments.utils

data class SemanticVersion(val majorVersion: Int, val minorVersion: Int, val patchVersion: Int) {

    fun isLessThanOrEqualTo(otherVersion: SemanticVersion): Boolean {
        // For example, 1.9.0 against 2.0.0 stops here because the majors differ, and 1 <= 2 gives
        // true.
        if (majorVersion != otherVersion.majorVersion) return majorVersion <= otherVersion.majorVersion
        if (minorVersion != otherVersion.minorVersion) return minorVersion <= otherVersion.minorVersion
        if (patchVersion != otherVersion.patchVersion) return patchVersion <= otherVersion.patchVersion

        return true
    }

    fun isGreaterThanOrEqualTo(otherVersion: SemanticVersion): Boolean {
        if (majorVersion != otherVersion.majorVersion) return majorVersion >= otherVersion.majorVersion
        if (minorVersion != otherVersion.minorVersion) return minorVersion >= otherVersion.minorVersion
        if (patchVersion != otherVersion.patchVersion) return patchVersion >= otherVersion.patchVersion

        return true
    }

    companion object {
        fun parse(version: String): SemanticVersion {
            // Missing or non-numeric parts become 0, so "1.2" gives 1.2.0 and "1.x.3" gives 1.0.3;
            // parts past the third are ignored.
            val semVerNumbers = version.split(".")
            return SemanticVersion(
                semVerNumbers[0].toIntOrNull() ?: 0,
                semVerNumbers.getOrNull(1)?.toIntOrNull() ?: 0,
                semVerNumbers.getOrNull(2)?.toIntOrNull() ?: 0
            )
        }
    }
}
