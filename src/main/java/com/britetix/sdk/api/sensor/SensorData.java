/*
 * Carries one sensor sample: heart rate, step count, step rate and a list of RRI readings, each
 * paired with a has-flag telling whether it is present.
 */
package com.britetix.sdk.api.sensor;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface SensorData {

    enum DataType {
        HEART_RATE,
        STEP_RATE,
        STEP_COUNT,
        RRI
    }

    int VALUE_NOT_AVAILABLE = -1;

    int getHeartRate();

    List<RRIdata> getRRIdata();

    int getStepCount();

    int getStepRate();

    boolean hasHeartRate();

    boolean hasRRIdata();

    boolean hasStepCount();

    boolean hasStepRate();

}
