/*
 * Holds an equalizer's per-band configuration rows and dB gains, both sized once by the band
 * count. The getters hand out the live arrays, which callers fill in place, and equals and
 * hashCode compare their contents.
 */
package com.britetix.moments.jabralib.headset.equalizer;

import java.util.Arrays;

public class EqualizerBands {

    private float[][] bandConfig;
    private float[] bandGains;  // in dB

    public EqualizerBands(int numberOfBands) {
        // Each row starts null until a caller assigns one through getBandConfig.
        this.bandConfig = new float[numberOfBands][];
        this.bandGains = new float[numberOfBands];
    }

    public float[][] getBandConfig() {
        return bandConfig;
    }

    public float[] getDbGains() {
        return bandGains;
    }

    @Override
    public int hashCode() {
        // Uses deepHashCode to match deepEquals; changing the arrays afterwards changes the hash.
        int result = Arrays.deepHashCode(bandConfig);
        result = 31 * result + Arrays.hashCode(bandGains);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EqualizerBands other = (EqualizerBands) obj;
        if (!Arrays.deepEquals(bandConfig, other.bandConfig))
            return false;
        if (!Arrays.equals(bandGains, other.bandGains))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " {" +
                "\nbandConfig: " + Arrays.toString(bandConfig) +
                "\nbandGains: " + Arrays.toString(bandGains) +
                "\n }";
    }

    /**
     * Equals the band count given to the constructor.
     */
    public int size() {
        return bandGains.length;
    }

}
