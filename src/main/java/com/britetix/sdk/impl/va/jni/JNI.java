/*
 * Abstract base that binds each voice-assistant call of the interface to a native method, so
 * subclasses inherit the bindings. Each method takes an int as its first argument, and calling one
 * before the native library is linked throws UnsatisfiedLinkError.
 */
package com.britetix.sdk.impl.va.jni;


public abstract class JNI implements INativeInterface {

    @Override
    public native int voiceAssistantReserve(int i, byte b);

    @Override
    public native int voiceAssistantRelease(int i);

    @Override
    public native int voiceAssistantStart(int i);

    @Override
    public native int voiceAssistantEnd(int i);

    @Override
    public native boolean isAlexaAMASupported(int i);

    @Override
    public native int onVoiceAssistantEvent(int i, int i2, byte b);

    @Override
    public native int onVoiceAssistantReleased(int i);

    @Override
    public native int onVoiceAssistantAudioReadyEvent(int i, int i2);

}
