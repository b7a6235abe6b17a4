/*
 * Callback contract that receives a single st0 result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(st0 result);
}
