/*
 * Shows the Onboarding card to a new subscriber only while it has never been dismissed, and
 * removes it again before the base publisher's unsubscribe runs.
 */
package com.britetix.moments.ui.home.discoverpage

class OnboardingCardDataProvider(private var cardRepository: CardRepository) : CardPublisher() {

    override fun subscribe(subscriber: DiscoverItemSubscriber) {
        super.subscribe(subscriber)
        if (cardRepository.getNumberOfTimesDismissed(Onboarding) < 1) {
            subscriber.addDiscoverCard(Onboarding)
        }
    }

    override fun unsubscribe() {
        subscriber?.removeDiscoverCard(Onboarding)
        super.unsubscribe()
    }
}
