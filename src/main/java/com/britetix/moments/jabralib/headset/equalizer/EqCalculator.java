package com.britetix.moments.jabralib.headset.equalizer;

public class EqCalculator {

    public static float getCenterFraction() {
        return 0.5f;
    }

    /**
     * Calculates a fraction of 1 for a given dB value.
     * A dB value below the center value (max) is mapped to the relative fraction of the range
     * between min and the center, between 0 and 0.5;
     * a dB value above the center is mapped to the relative fraction of the range between the
     * center and max_capability, between 0.5 and 1.
     */
    public static float dbToFraction(float min, float max, float max_capability, float dbValue) {
        // A value within 1e-8 of the center maps to 0.5 before any range is divided.
        if (Math.abs(max - dbValue) < 1e-8f) {
            return 0.5f;
        }
        // When min exceeds max_capability, the ends are swapped and the result mirrored, so
        // max_capability still maps to 1.
        if (min > max_capability) {
            return 1f - dbToFraction(max_capability, max, min, dbValue);
        }
        // With min -6, max 0, max_capability 12: -3 dB gives 0.25 and 6 dB gives 0.75; values past
        // either end clamp to 0 or 1.
        if (dbValue < max) {
            float relevantRange = Math.abs(max - min);
            return Math.max(0f, 0.5f - 0.5f * Math.abs(max - dbValue) / relevantRange);
        } else {
            float relevantRange = Math.abs(max - max_capability);
            return Math.min(1f, 0.5f + 0.5f * Math.abs(dbValue - max) / relevantRange);
        }
    }

    /**
     * The inverse of dbToFraction, rounded to 0.01 dB; 0.25 with min -6, max 0 gives -3.0.
     */
    public static float fractionToDb(float min, float max, float max_capability, float perc) {
        if (Math.abs(perc - 0.5f) < 1e-8f) {
            return max;
        }
        if (min > max_capability) {
            return fractionToDb(max_capability, max, min, 1 - perc);
        }
        if (perc < 0.5f) {
            float relevantRange = Math.abs(max - min);
            return Math.round(
                    Math.max(min, max - (Math.abs((perc - 0.5f) / 0.5f) * relevantRange)) * 100d)
                    / 100f;
        } else {
            float relevantRange = Math.abs(max - max_capability);
            return Math.round(Math.min(max_capability,
                    max + Math.abs((perc - 0.5f) / 0.5f) * relevantRange) * 100d) / 100f;
        }
    }
}
