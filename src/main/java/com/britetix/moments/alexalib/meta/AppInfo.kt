/*
 * Reports the build type by parsing a fixed lowercase name into BuildType, and treats only
 * INTERNAL as a dev build.
 */
package com.britetix.moments.alexalib.meta

import java.util.Locale

internal object AppInfo {
    fun buildType(): BuildType {
        val typeName = "release".uppercase(Locale.US)
        return BuildType.valueOf(typeName)
    }

    val isDevBuild: Boolean
        get() {
            return buildType() == BuildType.INTERNAL
        }
}
