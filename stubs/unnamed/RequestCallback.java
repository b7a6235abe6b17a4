// Stand-in for the GAIA client library (not served): a request callback with one value type.
package unnamed;

public interface RequestCallback<T> {
    void onComplete(T result);

    void onProgress(T progress);

    void onError(T error);
}
