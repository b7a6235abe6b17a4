package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.jabralib.devices.Device
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class TimeBasedReappearance(val daysBetweenReappearance: List<Int>) : Reappearance() {
    /**
     * There is one reappearance for each configured gap.
     */
    override val numberOfTimesToReappear = daysBetweenReappearance.size

    override fun isTimeToShowCard(dismissCount: Int, cardRepository: CardRepository, swipeable: Swipeable, device: Device?): Boolean {
        // A dismissal count of n uses the gap at index n-1. For example, with [3, 7] and two
        // dismissals, 7 days must pass. If no dismissal time is stored, the result is false.
        when {
            // A card in undo state is shown right away
            cardRepository.getIsUndoState(swipeable, device) -> return true

            // The card was not dismissed more times than our number of reappearances
            numberOfTimesToReappear >= dismissCount ->
                cardRepository.getCardDismissedTime(swipeable, device)?.let { cardDismissedTime ->

                    // Return true if the days between last dismissal and today are at least the set days between reappearances
                    return kotlin.math.abs(ChronoUnit.DAYS.between(cardDismissedTime, LocalDateTime.now())) >= daysBetweenReappearance[dismissCount - 1]
                }
        }
        return false
    }
}
