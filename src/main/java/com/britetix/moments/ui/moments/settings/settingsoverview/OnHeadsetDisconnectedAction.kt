/*
 * Function object taking no arguments whose invoke does nothing.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

internal object OnHeadsetDisconnectedAction : () -> Unit {
    override fun invoke() {
        // No impl
    }
}
