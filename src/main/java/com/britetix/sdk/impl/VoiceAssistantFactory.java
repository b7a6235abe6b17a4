package com.britetix.sdk.impl;

import com.britetix.sdk.api.va.IVoiceAssistantControlInternal;
import com.britetix.sdk.api.va.IVoiceAssistantProvider;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.impl.va.jni.INativeInterfaceInternal;
import com.britetix.sdk.impl.va.jni.JNIInternal;
import com.britetix.sdk.impl.va.jni.VANativeWrapperInternal;

class VoiceAssistantFactory implements IVoiceAssistantProvider {
    VoiceAssistantFactory() {
    }

    /**
     * Builds a fresh control with its own native wrapper bound to the device's library id. No
     * caching happens here.
     */
    public IVoiceAssistantControlInternal getVoiceAssistanceControl(IBritetixDeviceExtensible britetixDevice) {
        return new VoiceAssistantControlInternal(britetixDevice, new VANativeWrapperInternal(createNativeInterface(), britetixDevice.getLibId()));
    }

    /**
     * JNI where the native library loads. Where it cannot be loaded (a JVM host), the stand-in named by
     * the system property britetix.native.va.standin is used in its place, as NativeWrapper does.
     */
    private static INativeInterfaceInternal createNativeInterface() {
        try {
            System.loadLibrary("jabralib");
            return new JNIInternal();
        } catch (UnsatisfiedLinkError e) {
            try {
                return (INativeInterfaceInternal) Class.forName(System.getProperty("britetix.native.va.standin",
                        "com.britetix.sdk.impl.va.jni.VoiceAssistantStandIn")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException notThere) {
                throw e;
            }
        }
    }
}
