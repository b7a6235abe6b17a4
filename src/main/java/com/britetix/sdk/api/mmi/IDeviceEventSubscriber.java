package com.britetix.sdk.api.mmi;

import android.util.Pair;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

import java.util.Set;

/**
 * Interface for subscribing to the BritetixDevice events (i.e. being notified on device state changes like headset On/Off,
 * host connect/disconnect etc.)
 *
 */
public interface IDeviceEventSubscriber {

    /**
     * Get a set of supported events for the current device
     *
     * @param cb Result Callback with a Set of DeviceEvent.Event instances as result
     */
    public void getSupportedDeviceEvents(Callback<Set<DeviceEvent.Event>> cb);


    /**
     * Subscribe for listening to any DeviceEvent. Upon triggering, the event type object will be passed within
     * the DeviceEvent object. If an event carries additional data it will be also provided
     *
     * @param listener Listener which will receive notification about the event that triggers the notify.
     */
    public void subscribeDeviceEvents(Listener<DeviceEvent> listener);

    /**
     * Unsubscribe DeviceEvent listener
     *
     * @param listener the listener
     */
    public void unsubscribeDeviceEvents(Listener<DeviceEvent>  listener);

    /**
     * Method for getting notified about On Head / Off Head changes of the device.
     *
     * @param boolObjectListener Listener that will be notified when the event is present
     */
    public void setOnHeadChangeListener(Listener<Pair<Boolean, Boolean>> boolObjectListener);

    /**
     * Method for getting notified about jack connector changes of the device.
     *
     * @param listener Listener that will be notified when the event is present
     */
    public void setJackConnectorChangeListener(Listener<Boolean> listener);
}
