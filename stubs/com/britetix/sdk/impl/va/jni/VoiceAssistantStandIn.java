// Stand-in for the voice-assistant half of the native headset library (JNIInternal's native methods in
// libjabralib) and the headset's voice-assistant state behind it: who holds the assistant lock, whether an
// assistant session is reserved or running, and whether Alexa or Google (Bisto) is connected on the headset
// (neither, on the stand-in headset). One headset, so the state is shared by every wrapper the SDK builds.
//
// How the program reaches it: VoiceAssistantFactory builds JNIInternal where libjabralib loads; where it
// cannot be loaded (a JVM host such as Robolectric) it builds the class named by the system property
// "britetix.native.va.standin", by default this one.
package com.britetix.sdk.impl.va.jni;

import com.britetix.sdk.impl.jni.NativeResponse;

public class VoiceAssistantStandIn implements INativeInterfaceInternal {
    private static final int OK = 0;
    private static final int NOT_SUPPORTED = 3;
    private static final byte UNLOCKED = 0;
    private static final byte NOT_CONNECTED = 0;

    private static byte lock = UNLOCKED;
    private static boolean reserved;
    private static boolean started;

    @Override
    public synchronized int voiceAssistantLock(int libId, byte lockedBy) {
        lock = lockedBy;
        return OK;
    }

    @Override
    public synchronized NativeResponse<Byte> voiceAssistantReadLock(int libId) {
        return new NativeResponse<>(OK, lock);
    }

    @Override
    public NativeResponse<Byte> voiceAssistantReadAlexaConnected(int libId) {
        return new NativeResponse<>(OK, NOT_CONNECTED);
    }

    @Override
    public NativeResponse<Byte> voiceAssistantReadBistoConnected(int libId) {
        return new NativeResponse<>(OK, NOT_CONNECTED);
    }

    @Override
    public synchronized int voiceAssistantReserve(int libId, byte lockedBy) {
        if (lock != UNLOCKED && lock != lockedBy) {
            return NOT_SUPPORTED;
        }
        reserved = true;
        return OK;
    }

    @Override
    public synchronized int voiceAssistantStart(int libId) {
        if (!reserved) {
            return NOT_SUPPORTED;
        }
        started = true;
        return OK;
    }

    @Override
    public synchronized int voiceAssistantEnd(int libId) {
        started = false;
        return OK;
    }

    @Override
    public synchronized int voiceAssistantRelease(int libId) {
        reserved = false;
        started = false;
        return OK;
    }

    @Override
    public boolean isAlexaAMASupported(int libId) {
        return false;
    }

    @Override
    public int onVoiceAssistantEvent(int libId, int eventId, byte key) {
        return OK;
    }

    @Override
    public int onVoiceAssistantAudioReadyEvent(int libId, int key) {
        return OK;
    }

    @Override
    public int onVoiceAssistantReleased(int libId) {
        return OK;
    }
}
