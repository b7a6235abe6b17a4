package com.britetix.moments.app.meta

class AppVersion(private val version: String, private val maxVersionLength: Int = MAX_VERSION_LENGTH) {
    private fun cleanVersion() = version.replace("-SNAPSHOT", "")
    /**
     * Parts are compared in order and the first that differs decides; a missing part counts as 0.
     * "2.3.1" atLeast "2.2" is true. Non-numeric parts throw NumberFormatException.
     */
    fun atLeast(versionToCompareWith: String): Boolean {
        // Keeps at most maxVersionLength parts, so "1.2.3.4.5" becomes [1, 2, 3, 4].
        val cleanedVersion = cleanVersion().split(".").take(maxVersionLength).map { it.toInt() }
        val versionStringToCompareWith = versionToCompareWith.split(".").map { it.toInt() }
        versionStringToCompareWith.forEachIndexed { index, i ->
            val part = cleanedVersion.getOrElse(index) { 0 }
            if (part != i) {
                return part > i
            }
        }
        return true
    }

    companion object {
        private const val MAX_VERSION_LENGTH = 4
    }
}
