/*
 * Adds native bindings for the internal interface on top of JNI: one lock write, plus three reads
 * that return a NativeResponse wrapping a byte.
 */
package com.britetix.sdk.impl.va.jni;

import com.britetix.sdk.impl.jni.NativeResponse;


public class JNIInternal extends JNI implements INativeInterfaceInternal {

    @Override
    public native int voiceAssistantLock(int i, byte b);

    @Override
    public native NativeResponse<Byte> voiceAssistantReadLock(int i);

    @Override
    public native NativeResponse<Byte> voiceAssistantReadAlexaConnected(int i);

    @Override
    public native NativeResponse<Byte> voiceAssistantReadBistoConnected(int i);
}
