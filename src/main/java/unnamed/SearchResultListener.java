package unnamed;

import java.util.ArrayList;

/**
 * Listener for search results, completed requests and errors.
 */
public interface SearchResultListener extends BaseListener {

    /**
     * Called when new results are added.
     * @param results The list of new results
     */
    void onResultsAdded(ArrayList results);

    /**
     * Called when a request completes.
     * @param request The completed request
     * @param failureReason The error of the request
     */
    void onRequestCompleted(SearchRequest request, HostError failureReason);

    /**
     * Called when an error is reported.
     * @param error The SearchError describing the error
     */
    void onErrorReported(SearchError error);
}
