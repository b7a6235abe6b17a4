package unnamed;

/**
 * Turns a headset's battery reading into a percentage.
 */
public interface BatteryEstimator {
    int estimate(int reading);
}
