package com.britetix.sdk.api;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.List;

/**
 * Used for access to {@link BritetixDevice} objects.
 */
public interface BritetixConnectionManager {

    void close();


    /**
     * Gets the list of devices already connected to the Android device.
     *
     * @return List of connected devices
     */
    List<BritetixDevice> getBritetixDevices();

    /**
     * Voice, media and LE audio are queried separately for the given device. The BritetixDevice
     * offers the same three checks without an argument.
     */
    boolean isDeviceVoiceAudioConnected(BluetoothDevice device);

    boolean isDeviceMediaAudioConnected(BluetoothDevice device);

    boolean isLeAudioConnected(BluetoothDevice device);

    /**
     * Preloads device info and if device is not found or information can't be retrieved {@link AsyncResult#onProvided(Object)}
     * will be triggered with {@link com.britetix.sdk.api.BritetixError#DEVICE_NOT_CONNECTED}.
     *
     * @param bluetoothAddress The bluetooth address of the device you want to preload.
     * @param callback         Informs the application when preloading the device is done. Triggered with {@link com.britetix.sdk.api.BritetixError#NO_ERROR} or {@link com.britetix.sdk.api.BritetixError#DEVICE_NOT_CONNECTED}
     */
    void preloadDeviceInfo(String bluetoothAddress, AsyncResult<BritetixError> callback);

    /**
     * Add a listener to get the connectivity state change of the device.
     *
     * @param listener Used to track the BritetixDevice connectivity state changes the using the native Android intent broadcasted when the devices
     *                 ACL link status changes.
     */
    void addConnectionStateListener(Listener<Boolean> listener);

    /**
     * Remove a listener to get the connectivity state change of the device.
     *
     * @param listener Used to untrack the BritetixDevice connectivity state changes the using the native Android intent broadcasted when the devices
     *                 ACL link status changes.
     */
    void removeConnectionStateListener(Listener<Boolean> listener);

    /**
     * Enable local logging listener.
     *
     * @param logHandler handler that will receive the logs
     * @param listener   callback for logs
     */
    void setLocalLoggingListener(Handler logHandler, Listener<String> listener);

    /**
     * Configure logging
     *
     * @param localLoggingEnabled enable logging via {@link #setLocalLoggingListener(Handler, Listener)}
     * @param remoteLoggingEnabled enable remote logging
     */
    void configureLogging(boolean localLoggingEnabled, boolean remoteLoggingEnabled);

    /**
     * Set a custom handler for device connect state notifications
     */
    void setConnectionStateBroadcastReceiverClass(Class receiverClass);

    /**
     * Get Multiline group id of the given device.
     */
    Integer getGroupId(BluetoothDevice bluetoothDevice);

    /**
     * Action and extra names for the service's state-changed broadcast, plus the integer event
     * codes that go with it.
     */
    public static class BroadcastActions {
        public static final String ACTION_BROADCAST_BRITETIX_STATE_CHANGED = "com.cylarex.jabraservice.action.STATE_CHANGED";
        public static final String EVENT = "com.cylarex.jabraservice.event";
        public static final String DEVICE = "com.cylarex.jabraservice.device";

        /**
         * ACL link codes are 1 to 3 and profile codes are 7 to 10. Codes 4 to 6 are not defined
         * here, so a switch over these values needs a default branch.
         */
        public static final int ACL_DISCONNECTED = 1;
        public static final int ACL_CONNECTED = 2;
        public static final int ACL_CONNECTED_AFTER_BONDING = 3;

        public static final int HS_PROF_DISCONNECTED = 7;
        public static final int HS_PROF_CONNECTED = 8;
        public static final int A2DP_PROF_DISCONNECTED = 9;
        public static final int A2DP_PROF_CONNECTED = 10;
    }
}
