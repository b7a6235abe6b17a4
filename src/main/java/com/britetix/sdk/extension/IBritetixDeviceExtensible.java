package com.britetix.sdk.extension;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.mmi.IDeviceEventSubscriber;
import com.britetix.sdk.impl.util.ReadOnlyAtomicInteger;

/**
 * This class is intended for internal use only and provides API methods for
 * extending the public API of a device.
 */
public interface IBritetixDeviceExtensible extends IDeviceEventSubscriber {
    /**
     * @return the reply dispatcher for the device to reply to the callbacks.
     */
    IReplyDispatcher getReplyDispatcher();

    /**
     * @return Returns a atomic integer library identifier for the device.
     */
    ReadOnlyAtomicInteger getLibId();

    /**
     * Adds a extension listener for the device for messages.
     *
     * @param messageListener the message listeners to add.
     */
    void addMessageListener(IMessageListener messageListener);

    /**
     * Removes a message listener.
     *
     * @param messageListener the message listeners to remove.
     */
    void removeMessageListener(IMessageListener messageListener);

    /**
     * Adds a device state listener.
     *
     * @param deviceStateListener device state listener
     */
    void addDeviceStateListener(IDeviceStateListener deviceStateListener);

    /**
     * Removes the device state listener.
     *
     * @param deviceStateListener device state listener
     */
    void removeDeviceStateListener(IDeviceStateListener deviceStateListener);

    /**
     * Executes a command in the dispatcher thread of the device.
     * @param command to execute
     * @param barrier if true used as synchronization barrier.
     */
    <T> void execute(Runnable command, boolean barrier);


    /**
     * Executes a command in the dispatcher thread of the device.
     * @param command to execute
     * @param callback to post the result into
     * @param barrier if true used as synchronization barrier.
     */
    <T> void execute(Runnable command, boolean barrier, Callback<T> callback);
}
