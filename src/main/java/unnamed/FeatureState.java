package unnamed;

/**
 * A headset feature the user started with a button and that ends with a second press or a
 * timeout (e.g. a voice-assistant session).
 */
public interface FeatureState {
    void begin(int feature);

    boolean isDone();

    void complete();
}
