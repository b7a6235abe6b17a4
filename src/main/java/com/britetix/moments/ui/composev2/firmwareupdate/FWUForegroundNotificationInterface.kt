/*
 * Lets FWUCoordinator start and stop the foreground notification while an update is processed.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

interface FWUForegroundNotificationInterface {
    fun startForeground()
    fun stopForeground()
}
