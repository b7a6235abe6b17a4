/*
 * Callback that receives a data request together with the response produced for it.
 */
package unnamed;

public interface DataListener {
    public void onResult(DataRequest request, DataResponse result);
}
