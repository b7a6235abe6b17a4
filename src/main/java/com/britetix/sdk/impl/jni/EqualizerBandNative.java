/*
 * One equalizer band: max_gain, centerFrequency and currentGain values.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class EqualizerBandNative {
    float max_gain;
    int centerFrequency;
    float currentGain;
}
