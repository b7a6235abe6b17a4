package unnamed;

/** GAIA headsets report millivolts; linear between empty and full. */
public class GaiaBatteryEstimator implements BatteryEstimator {
    private static final int EMPTY_MV = 3500;
    private static final int FULL_MV = 4150;

    @Override
    public int estimate(int reading) {
        int pct = (reading - EMPTY_MV) * 100 / (FULL_MV - EMPTY_MV);
        return Math.max(0, Math.min(100, pct));
    }
}
