/*
 * Public voice assistant provider. The no-argument constructor wires in VoiceAssistantFactory, and
 * the package-level constructor accepts any factory.
 */
package com.britetix.sdk.impl;

import com.britetix.sdk.api.va.IVoiceAssistantControlInternal;
import com.britetix.sdk.api.va.IVoiceAssistantProvider;

public class VoiceAssistantProvider extends VoiceAssistantProviderBase<IVoiceAssistantControlInternal> {
    public VoiceAssistantProvider() {
        this(new VoiceAssistantFactory());
    }

    VoiceAssistantProvider(IVoiceAssistantProvider vaFactory) {
        super(vaFactory);
    }
}
