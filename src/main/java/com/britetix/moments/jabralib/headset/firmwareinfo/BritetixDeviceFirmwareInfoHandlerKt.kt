package com.britetix.moments.jabralib.headset.firmwareinfo

/**
 * Returns true if this dotted version is not lower than the other one,
 * comparing only the components both versions have.
 */
internal fun String.isLaterThan(other: String): Boolean {
    // A non-numeric component makes toInt throw NumberFormatException.
    fun String.versionSplit() = this.split(".").map { it.toInt() }.toIntArray()
    val thisSplitVer = this.versionSplit()
    val otherSplitVer = other.versionSplit()
    fun IntArray.isEqualToOrHigherThan(start: Int): Boolean =
        if (start < this.size && start < otherSplitVer.size) {
            val thisValue = thisSplitVer[start]
            val otherVersion = otherSplitVer[start]
            when {
                thisValue > otherVersion -> true
                thisValue == otherVersion -> this.isEqualToOrHigherThan(start + 1)
                else -> false
            }
        } else {
            // Components beyond the shorter version are ignored, so "1.2" against "1.2.5" counts
            // as not lower.
            true
        }

    return thisSplitVer.isEqualToOrHigherThan(0)
}
