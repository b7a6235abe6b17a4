// Stand-in for the GAIA client library (not served): the feature list the headset reported.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

import java.util.ArrayList;
import java.util.List;

public class SupportedFeatures {
    private final List<Feature> features;

    public SupportedFeatures(List<Feature> features) {
        this.features = features == null ? new ArrayList<>() : features;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    /** Short name the vendor code uses for the list. */
    public List<Feature> b() {
        return features;
    }
}
