// Stand-in for the GAIA client library (not served): a GET_SUPPORTED_FEATURES payload, read as
// pairs of (feature id, version); a trailing odd byte is ignored.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

import java.util.ArrayList;
import java.util.List;

public class GetSupportedFeaturesData {
    private final List<Feature> features = new ArrayList<>();

    public GetSupportedFeaturesData(byte[] data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i + 1 < data.length; i += 2) {
            features.add(new Feature(data[i] & 0xFF, data[i + 1] & 0xFF));
        }
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
