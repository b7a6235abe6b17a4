/*
 * Wraps HomeActivity's rationale dialog as a no-argument function value.
 */
package com.britetix.moments.ui.home

internal class ShowRationaleDialogAction(private val receiver: HomeActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.showRationaleDialog()
    }
}
