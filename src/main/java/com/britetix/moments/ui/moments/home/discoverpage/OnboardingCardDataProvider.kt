/*
 * Publishes the Onboarding card on subscribe only while the repository counts no dismissals for
 * it, checked without a device. On unsubscribe it removes the card from the subscriber before the
 * base class unsubscribes.
 */
package com.britetix.moments.ui.moments.home.discoverpage

class OnboardingCardDataProvider(private val cardRepository: CardRepository) : CardPublisher() {
    // Not device specific
    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        if (cardRepository.getNumberOfTimesDismissed(Onboarding, null) < 1) {
            subscriber.addDiscoverCard(Onboarding)
        }
    }

    override fun unsubscribe() {
        subscriber?.removeDiscoverCard(Onboarding)
        super.unsubscribe()
    }
}
