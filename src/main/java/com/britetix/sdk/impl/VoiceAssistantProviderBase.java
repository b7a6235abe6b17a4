/*
 * Hands out one voice assistant control per device. The injected factory builds the control on the
 * first request for a device, and later requests get the cached one back. The cache is a static
 * map, so every provider instance in the process shares it.
 */
package com.britetix.sdk.impl;

import com.britetix.sdk.api.va.IVoiceAssistantControl;
import com.britetix.sdk.api.va.IVoiceAssistantProvider;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.impl.util.Logg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract class VoiceAssistantProviderBase<T extends IVoiceAssistantControl> implements IVoiceAssistantProvider {
    private static final String TAG = "VAProviderBase";
    private static Map<IBritetixDeviceExtensible, Object> cache = new HashMap();
    private final IVoiceAssistantProvider vaFactory;

    VoiceAssistantProviderBase(IVoiceAssistantProvider vaFactory) {
        this.vaFactory = vaFactory;
    }

    public T getVoiceAssistanceControl(IBritetixDeviceExtensible britetixDevice) {
        Logg.d("VAProviderBase", "getVoiceAssistanceControl: " + britetixDevice);
        Iterator<Map.Entry<IBritetixDeviceExtensible, Object>> iterator = cache.entrySet().iterator();

        IVoiceAssistantControl control;
        do {
            if (!iterator.hasNext()) {
                control = null;
                break;
            }

            Map.Entry<IBritetixDeviceExtensible, Object> entry = iterator.next();
            // Devices are matched by reference identity (==), not by equals.
            if (entry.getKey() == britetixDevice) {
                // The cached value must be a VoiceAssistantControl, since it is cast to one below
                // to call attach.
                control = (IVoiceAssistantControl)entry.getValue();
                // re-register listeners on the cached control
                ((VoiceAssistantControl)control).attach();
                break;
            }
        } while(true);

        // On a miss, the factory builds the control and it is stored under this device. A later
        // call with the same device object then takes the cached path and calls attach.
        if (control == null) {
            control = this.vaFactory.getVoiceAssistanceControl(britetixDevice);
            cache.put(britetixDevice, control);
        }

        return (T) control;
    }
}
