/*
 * Publishes battery subscription changes. dispatchAdded and dispatchRemoved wrap a set in an
 * action that runs for every subscriber, and the static helpers forward a set to a listener's add
 * or remove.
 */
package unnamed;

import java.util.Set;

public class BatteryEventSubscriber extends SubscriptionPublisher {
    public static void notifyAdded(Set set, IBatteryEventListener callback) {
        callback.add(set);
    }

    public static void notifyRemoved(Set set, IBatteryEventListener callback) {
        callback.remove(set);
    }

	@Override
	public Subscription getSubscription() {
		return SubscriptionType.BATTERY;
	}

    public void dispatchAdded(Set data) {
        forEachSubscriber(new AddedSubscriberAction(data));
    }

    public void dispatchRemoved(Set data) {
        forEachSubscriber(new RemovedSubscriberAction(data));
    }
}
