/*
 * Holds one process-wide mutable forced-migration flag, off by default.
 */
package com.britetix.moments.jclient

public object VersionHelper {
    public var forcedMigrationEnabled: Boolean = false
}
