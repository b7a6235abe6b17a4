package unnamed;

/** Millivolts of the Halo Smart and Elite 25e cells; linear between empty and full. */
public class EliteBatteryEstimator implements BatteryEstimator {
    private static final int EMPTY_MV = 3550;
    private static final int FULL_MV = 4100;

    @Override
    public int estimate(int reading) {
        int pct = (reading - EMPTY_MV) * 100 / (FULL_MV - EMPTY_MV);
        return Math.max(0, Math.min(100, pct));
    }
}
