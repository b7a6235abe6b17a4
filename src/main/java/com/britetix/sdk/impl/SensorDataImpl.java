package com.britetix.sdk.impl;

import com.britetix.sdk.api.sensor.RRIdata;
import com.britetix.sdk.api.sensor.SensorData;

import java.util.Collections;
import java.util.List;

/**
 * One sensor frame of the headset's step counter: its running step count and its step rate. The
 * frame carries no heart rate and no RRI data.
 */
public class SensorDataImpl implements SensorData {

    private final int stepCount;
    private final int stepRate;

    public SensorDataImpl(int stepCount, int stepRate) {
        this.stepCount = stepCount;
        this.stepRate = stepRate;
    }

    @Override
    public int getHeartRate() {
        return VALUE_NOT_AVAILABLE;
    }

    @Override
    public List<RRIdata> getRRIdata() {
        return Collections.emptyList();
    }

    @Override
    public int getStepCount() {
        return stepCount;
    }

    @Override
    public int getStepRate() {
        return stepRate;
    }

    @Override
    public boolean hasHeartRate() {
        return false;
    }

    @Override
    public boolean hasRRIdata() {
        return false;
    }

    @Override
    public boolean hasStepCount() {
        return stepCount != VALUE_NOT_AVAILABLE;
    }

    @Override
    public boolean hasStepRate() {
        return stepRate != VALUE_NOT_AVAILABLE;
    }
}
