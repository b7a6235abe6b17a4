// Stand-in for the GAIA client library (not served): result, progress and error of a request.
package unnamed;

public interface RequestListener<R, P, E> {
    void onComplete(R result);

    void onProgress(P progress);

    void onError(E error);
}
