/*
 * Holds a master gain together with an array of equalizer bands, each reported unchanged by its
 * getter.
 */
package com.britetix.sdk.impl;

import com.britetix.sdk.api.mysound.IMySound;

public class MySoundEQImpl implements IMySound.MySoundEQ {

    private final float masterGain;
    /**
     * Keeps the caller's array reference, so getBands returns that same array object.
     */
    private final IMySound.MySoundEqualizerBand[] mySoundEQBands;

    public MySoundEQImpl(float masterGain, IMySound.MySoundEqualizerBand[] mySoundEQBands) {
        this.masterGain = masterGain;
        this.mySoundEQBands = mySoundEQBands;
    }

    @Override
    public IMySound.MySoundEqualizerBand[] getBands() {
        return mySoundEQBands;
    }

    @Override
    public float getMasterGain() {
        return masterGain;
    }
}
