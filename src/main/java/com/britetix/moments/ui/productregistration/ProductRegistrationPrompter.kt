/*
 * Decides on each headset connection whether the registration prompt is shown. It records the
 * first connection time per device, then shows the prompt once at least 24 hours have passed,
 * unless it was dismissed; otherwise it removes it. Disconnecting and dismissing remove the
 * prompt, and a dismissal is stored so later connections keep it hidden.
 */
package com.britetix.moments.ui.productregistration

import com.britetix.moments.jabralib.devices.Device
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class ProductRegistrationPrompter(
    private val display: ProductRegistrationDisplay,
    private val repo: ProductRegistrationRepo,
) {
    fun headsetConnected(device: Device, now: LocalDateTime) {
        // Runs before shouldPromptUserToRegister so the date is set; on a first connection zero
        // hours have passed, so no prompt appears.
        if (repo.getFirstConnectedDate(device.id) == null)
            repo.setFirstConnectedDate(device.id, now)

        if (shouldPromptUserToRegister(device.id, now) && !repo.isNotificationDismissed(device.id))
            display.showProductRegistrationPrompt()
        else
            display.removeProductRegistrationPrompt()
    }

    fun dismissNotification(deviceId: String) {
        display.removeProductRegistrationPrompt()
        repo.setNotificationDismissed(deviceId, true)
    }

    fun headsetDisconnected() {
        display.removeProductRegistrationPrompt()
    }

    private fun shouldPromptUserToRegister(id: String, now: LocalDateTime): Boolean {
        val firstConnectedDate = repo.getFirstConnectedDate(id)
        // HOURS.between counts whole hours only: first at 09:00, now 08:59 the next day gives 23,
        // below 24, so no prompt.
        val daysBetween = ChronoUnit.HOURS.between(firstConnectedDate, now)

        return daysBetween >= DAYS_UNTIL_PROMPT * 24
    }

    companion object {
        private const val DAYS_UNTIL_PROMPT = 1
    }
}
