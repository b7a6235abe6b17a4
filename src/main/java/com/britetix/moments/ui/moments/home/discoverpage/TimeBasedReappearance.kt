/*
 * Lets a dismissed card come back after a wait in days that depends on how many times it was
 * dismissed.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import com.britetix.moments.jabralib.devices.Device

import kotlin.math.abs

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class TimeBasedReappearance(val daysBetweenReappearance: List<Int>) : Reappearance() {
    override val numberOfTimesToReappear = daysBetweenReappearance.size
    override fun isTimeToShowCard(
        dismissCount: Int,
        cardRepository: CardRepository,
        swipeable: Swipeable,
        device: Device?
    ): Boolean {
        // Past the length of the list the card stays hidden. The nth dismissal waits
        // daysBetweenReappearance[n-1] days, so with [3, 7] and a count of 2 the card returns 7
        // days after it was last dismissed.
        if (numberOfTimesToReappear < dismissCount) return false

        val dismisssedTime = cardRepository.getCardDismissedTime(swipeable, device)
        // With no stored timestamp the card stays hidden.
        if (dismisssedTime == null) return false

        // Counts whole days between the stored time and now, and abs treats a stored time in the
        // future the same as one in the past.
        val daysSinceDismissed = ChronoUnit.DAYS.between(dismisssedTime, LocalDateTime.now())
        return abs(daysSinceDismissed) >= daysBetweenReappearance[dismissCount - 1]
    }
}
