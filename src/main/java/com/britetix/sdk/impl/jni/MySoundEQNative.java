/*
 * A master gain plus an array of EqualizerBandNative bands.
 */
package com.britetix.sdk.impl.jni;

@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class MySoundEQNative {
    float masterGain;
    EqualizerBandNative[] bands;
}
