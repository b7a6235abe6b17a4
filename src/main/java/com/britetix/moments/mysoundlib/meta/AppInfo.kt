/*
 * Parses the fixed name "release" into BuildType.RELEASE, so isDevBuild returns false.
 */
package com.britetix.moments.mysoundlib.meta

import java.util.Locale

object AppInfo {

    fun buildType() = BuildType.valueOf("release".uppercase(Locale.US))

    fun isDevBuild() = buildType() == BuildType.INTERNAL
}
