// Stand-in for the GAIA client library (not served): the GAIA session's publication hub. Subscribers
// are kept per Subscription; publishers are registered while their plug-in runs. The short names
// a/c/d are the ones the vendor code calls.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.data.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PublicationManager {
    private static final PublicationManager INSTANCE = new PublicationManager();
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final List<SubscriptionPublisher> publishers = new CopyOnWriteArrayList<>();

    public static PublicationManager getInstance() {
        return INSTANCE;
    }

    public static PublicationManager instance() {
        return INSTANCE;
    }

    public static PublicationManager get() {
        return INSTANCE;
    }

    public void subscribe(Subscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void c(Subscriber subscriber) {
        subscribe(subscriber);
    }

    public void d(Subscriber subscriber) {
        unsubscribe(subscriber);
    }

    public void register(SubscriptionPublisher publisher) {
        if (publisher != null && !publishers.contains(publisher)) {
            publishers.add(publisher);
        }
    }

    public void unregister(SubscriptionPublisher publisher) {
        publishers.remove(publisher);
    }

    public void register(Subscriber subscriber) {
        subscribe(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        unsubscribe(subscriber);
    }

    public void a(SubscriptionPublisher publisher) {
        register(publisher);
    }

    public void subscribe(SubscriptionPublisher publisher) {
        register(publisher);
    }

    public void unsubscribe(SubscriptionPublisher publisher) {
        unregister(publisher);
    }

    public boolean isRegistered(SubscriptionPublisher publisher) {
        return publishers.contains(publisher);
    }

    public List<Subscriber> getSubscribers(Subscription subscription) {
        List<Subscriber> result = new ArrayList<>();
        for (Subscriber subscriber : subscribers) {
            if (subscriber.getSubscription() == subscription) {
                result.add(subscriber);
            }
        }
        return result;
    }

    void clear() {
        subscribers.clear();
        publishers.clear();
    }
}
