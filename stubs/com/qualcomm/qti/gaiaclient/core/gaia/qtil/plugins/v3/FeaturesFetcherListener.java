// Stand-in for the GAIA client library (not served): gets the fetched feature list or its failure.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.SupportedFeatures;

public interface FeaturesFetcherListener {
    void onSupported(SupportedFeatures supportedFeatures);

    void onError(Reason reason);
}
