package com.britetix.sdk.impl.jni;

/**
 * Defines the ambience mode settings of the device.
 */
public enum AmbienceModeSetting {
    /**
     * Keep this order: JNI sends ordinal() to native code, so MIX is 0 and
     * PERSONALIZATION_COMPLETE is 1.
     */
    MIX,
    PERSONALIZATION_COMPLETE;
}
