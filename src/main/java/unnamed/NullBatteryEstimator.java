package unnamed;

/** For a headset of unknown kind the reading is taken as a percentage already. */
public class NullBatteryEstimator implements BatteryEstimator {
    @Override
    public int estimate(int reading) {
        return Math.max(0, Math.min(100, reading));
    }
}
