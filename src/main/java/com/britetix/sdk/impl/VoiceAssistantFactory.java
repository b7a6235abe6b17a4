package com.britetix.sdk.impl;

import com.britetix.sdk.api.va.IVoiceAssistantControlInternal;
import com.britetix.sdk.api.va.IVoiceAssistantProvider;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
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
        return new VoiceAssistantControlInternal(britetixDevice, new VANativeWrapperInternal(new JNIInternal(), britetixDevice.getLibId()));
    }
}
