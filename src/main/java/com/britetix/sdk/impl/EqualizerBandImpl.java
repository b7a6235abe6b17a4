package com.britetix.sdk.impl;

import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer;
import com.britetix.sdk.api.mysound.IMySound;

/**
 * A class representing one band of a graphic music equalizer.
 * A band is constructed with a given center frequency, gain and maximum allowed gain.
 */
public class EqualizerBandImpl implements IBritetixDeviceMusicEqualizer.EqualizerBand, IMySound.MySoundEqualizerBand {

    /**
     * All fields are final, so one instance can safely serve as both a music equalizer band and a
     * MySound band.
     */
    private final long freq;
    private final float gain;
    private final float maxGain;

    /**
     * Values are stored without checks, so gain is not clamped to maxGain and the caller must pass
     * consistent numbers.
     */
    public EqualizerBandImpl(long freq, float gain, float maxGain) {
        this.freq = freq;
        this.gain = gain;
        this.maxGain = maxGain;
    }

    @Override
    public long centerFrequency() {
        return freq;
    }

    @Override
    public float currentGain() {
        return gain;
    }

    @Override
    public float maxGain() {
        return maxGain;
    }
}
