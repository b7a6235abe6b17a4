/*
 * Function object taking no arguments whose invoke performs no work.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

internal object OnUnsubscribeEmptyAction : () -> Unit {
    override fun invoke() {
        // No impl
    }
}
