// Stand-in for the GAIA client library (not served): a GAIA packet as the plug-ins read it.
package com.qualcomm.qti.gaiaclient.core.gaia.core;

public abstract class GaiaPacket {
    private final int vendor;
    private final int feature;

    protected GaiaPacket(int vendor, int feature) {
        this.vendor = vendor;
        this.feature = feature;
    }

    public int getVendor() {
        return vendor;
    }

    public int getFeature() {
        return feature;
    }

    /** Short name the vendor code uses for the feature id. */
    public int g() {
        return feature;
    }

    public abstract byte[] getBytes();
}
