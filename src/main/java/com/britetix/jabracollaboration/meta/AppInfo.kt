package com.britetix.jabracollaboration.meta

/**
 * Controls values that apply throughout Collaboration.
 *
 * This object is for frequently used Apps settings that applies throughout the library.
 */
object AppInfo {
    /**
     * Specifies whether Collaboration runs in test mode.
     *
     * Default is `false`.
     */
    var isTesting: Boolean = false

    /**
     * Boolean telling if Collaboration should emulate a Python integration
     *
     * Default is `false`
     */
    var emulatePython: Boolean = false
}
