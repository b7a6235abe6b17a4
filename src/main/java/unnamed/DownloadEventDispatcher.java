/*
 * Fans download and upgrade events out to every registered DownloadSubscriber. Each dispatch
 * method wraps its arguments in a lambda that forEachSubscriber runs for each subscriber.
 */
package unnamed;

public class DownloadEventDispatcher extends SubscriptionPublisher<DownloadSubscriber> {

    @Override
    public Subscription getSubscription() {
        // Ties this publisher to the UPGRADE subscription type.
        return SubscriptionType.UPGRADE;
    }

    public void dispatchAlert(final UpgradeAlert alert, final boolean pushNotifications) {
        // The alert and flag are captured by the lambda, so each subscriber receives the same
        // instances.
        forEachSubscriber((downloadSubscriber) -> {
            downloadSubscriber.onAlert(alert, pushNotifications);
        });
    }

    public void dispatchChunkSize(final ChunkSizeType chunk, final int count) {
        forEachSubscriber((downloadSubscriber) -> {
            downloadSubscriber.onChunkSize(chunk, count);
        });
    }

    public void dispatchError(final ErrorWrapper error) {
        forEachSubscriber((downloadSubscriber) -> {
            downloadSubscriber.onError(error);
        });
    }

    public void dispatchProgress(final UpgradeProgress progress) {
        forEachSubscriber((downloadSubscriber) -> {
            downloadSubscriber.onProgress(progress);
        });
    }
}
