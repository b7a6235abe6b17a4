package unnamed;

/** GNP headsets report their battery in percent. */
public class GnpBatteryEstimator implements BatteryEstimator {
    @Override
    public int estimate(int reading) {
        return Math.max(0, Math.min(100, reading));
    }
}
