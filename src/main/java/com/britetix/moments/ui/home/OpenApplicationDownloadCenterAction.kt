/*
 * Wraps HomeActivity's download-center opener as a function that takes one string.
 */
package com.britetix.moments.ui.home

internal class OpenApplicationDownloadCenterAction(private val receiver: HomeActivity) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.openApplicationDownloadCenter(p0)
    }
}
