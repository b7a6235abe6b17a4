/*
 * Declares three no-argument callbacks for start, stop and reset events.
 */
package unnamed;

public interface Callbacks {

    void onStart();

    void onStop();

    void onReset();

}
