/*
 * Tracks one running feature under the object lock. begin stores its id, complete resets it to -1,
 * and isDone is true only at -1.
 */
package unnamed;

public class FeatureStateImpl implements FeatureState {
    /**
     * -1 is the "no feature" marker, so a call to begin(-1) also reads as done.
     */
    private int feature = -1;

    @Override
    public synchronized void begin(int feature) {
        this.feature = feature;
    }

    @Override
    public synchronized boolean isDone() {
        return feature == -1;
    }

    @Override
    public synchronized void complete() {
        feature = -1;
    }
}
