/*
 * Lists the four build types that AppInfo.buildType resolves by exact upper-case name.
 */
package com.britetix.moments.alexalib.meta

internal enum class BuildType {
    RELEASE, DEBUG, INSTRUMENTATION, INTERNAL
}
