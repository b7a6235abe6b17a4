// Stand-in for the GAIA client library (not served): publishes to the subscribers of the GAIA
// session (PublicationManager) that listen to its subscription.
package unnamed

import com.qualcomm.qti.gaiaclient.core.data.Subscription

abstract class SubscriptionPublisher {
    abstract val subscription: Subscription

    fun forEachSubscriber(action: (Subscriber) -> Unit) {
        PublicationManager.getInstance().getSubscribers(subscription).forEach(action)
    }
}
