package com.britetix.sdk.api.mmi;

import com.britetix.sdk.api.Listener;

/**
 * Interface for subscribing to the BritetixDevice button-event notifications (e.g. button presse, VCB double-tap etc.)
 *
 */
public interface IBritetixDeviceButtonEventSubscriber {
    /**
     * Method used for subscribing a provided Listener for the specified button event
     *
     *
     * @param buttonEvent The ButtonEvent object describing the button event we want to subscribe to
     * @param listener    Listener which will be notified by the BritetixDevice instance to which the mmi module belongs
     */
    void subscribeToButtonEvent(ButtonEvent buttonEvent, Listener<ButtonEvent> listener);

    /**
     * Method used for unsubscribing Listener subscribed earlier for the specified button event
     *
     * @param buttonEvent The ButtonEvent describing the button event we want to unsubscribe from
     * @param listener    Listener which will be notified by the BritetixDevice instance to which the mmi module belongs
     */
    void unsubscribeFromButtonEvent(ButtonEvent buttonEvent, Listener<ButtonEvent> listener);
}
