/*
 * Receives lifecycle notifications for a Call and answers through a boolean whether the call
 * should be retried.
 */
package unnamed;

public interface CallbackListener {
    void onAttached(Call cancellable);

    void onUpdated(Call cancellable);

    void onCompleted(Call cancellable);

    void onFailed(Call cancellable);

    void onDetached(Call cancellable);

    boolean shouldRetry(Call cancellable);
}
