/*
 * Wraps HomeActivity's app-update screen opener as a two-callback function value.
 */
package com.britetix.moments.ui.home

internal class OpenAppUpdateScreenAction(private val receiver: HomeActivity) : Function2<() -> Unit, () -> Unit, Unit> {
    override fun invoke(p0: () -> Unit, p1: () -> Unit) {
        receiver.openAppUpdateScreen(p0, p1)
    }
}
