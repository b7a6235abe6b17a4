/*
 * Tone channel; its ordinal, 0 for left or 1 for right, reaches native code.
 */
package com.britetix.sdk.impl.jni;

public enum PlayToneChannel {
    LEFT_CHANNEL,
    RIGHT_CHANNEL,
}
