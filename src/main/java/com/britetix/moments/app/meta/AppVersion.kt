package com.britetix.moments.app.meta

class AppVersion(private val version: String, private val maxVersionLength: Int = MAX_VERSION_LENGTH) {
    private fun cleanVersion() = version.replace("-SNAPSHOT", "")
    /**
     * Each part is checked on its own against the same index. "2.3.1" atLeast "2.2" is true.
     * Non-numeric parts throw NumberFormatException, and a shorter version throws
     * IndexOutOfBoundsException.
     */
    fun atLeast(versionToCompareWith: String): Boolean {
        // Keeps at most maxVersionLength parts, so "1.2.3.4.5" becomes [1, 2, 3, 4].
        val cleanedVersion = cleanVersion().split(".").take(maxVersionLength).map { it.toInt() }
        val versionStringToCompareWith = versionToCompareWith.split(".").map { it.toInt() }
        versionStringToCompareWith.forEachIndexed { index, i ->
            if (cleanedVersion[index] < i) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val MAX_VERSION_LENGTH = 4
    }
}
