package com.britetix.sdk.api.va;

import com.britetix.sdk.extension.IBritetixDeviceExtensible;

/**
 * Creates every {@link IVoiceAssistantControl} for a {@link IBritetixDeviceExtensible}.
 */
public interface IVoiceAssistantProvider {
    /**
     * Creates the VoiceAssistantControl implementation for a device.
     * @param jabradevice the device to create the control for
     * @param <T> subclass of VoiceAssistantControl
     * @return voice assistant control implementation for the device
     */
    <T extends IVoiceAssistantControl> T getVoiceAssistanceControl(IBritetixDeviceExtensible jabradevice);
}
