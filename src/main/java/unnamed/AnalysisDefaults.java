/*
 * Holds fixed default settings for an analysis: two flags, three counts, two probabilities and two
 * ascending lists of sizes. No setter exists and no constructor argument changes them, so every
 * getter returns the value set here.
 */
package unnamed;

import java.util.List;

public final class AnalysisDefaults {
    private boolean enabled = true;
    private int minCount = 2;
    /**
     * dampingFactor 0.85 and teleportProbability 0.15 add up to 1.0.
     */
    private double dampingFactor = 0.85d;
    private int iterations = 5;
    private double teleportProbability = 0.15d;
    private boolean verbose = true;
    /**
     * Five ascending values from 1000 to 4000; getThresholds returns this same list instance on
     * every call.
     */
    private List<Double> thresholds = EmptyLists.listOf(Double.valueOf(1000.0d), Double.valueOf(1500.0d), Double.valueOf(2000.0d), Double.valueOf(3000.0d), Double.valueOf(4000.0d));
    private int limit = 10;
    /**
     * Eleven ascending values from 125 to 8000, which take in every threshold value from 1000 up.
     */
    private List<Double> sizes = EmptyLists.listOf(Double.valueOf(125.0d), Double.valueOf(250.0d), Double.valueOf(500.0d), Double.valueOf(750.0d), Double.valueOf(1000.0d), Double.valueOf(1500.0d), Double.valueOf(2000.0d), Double.valueOf(3000.0d), Double.valueOf(4000.0d), Double.valueOf(6000.0d), Double.valueOf(8000.0d));

    public final double getDampingFactor() {
        return this.dampingFactor;
    }


    public final List<Double> getSizes() {
        return this.sizes;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final double getTeleportProbability() {
        return this.teleportProbability;
    }

    public final int getIterations() {
        return this.iterations;
    }

    public final int getMinCount() {
        return this.minCount;
    }

    public final List<Double> getThresholds() {
        return this.thresholds;
    }

    public final int getLimit() {
        return this.limit;
    }
}
