package com.britetix.sdk.api;

import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.api.assets.IBritetixDeviceAssetManager;
import com.britetix.sdk.api.audio.IAudioStreaming;
import com.britetix.sdk.api.basic.BatteryStatus;
import com.britetix.sdk.api.basic.IBritetixDeviceBasicInfo;
import com.britetix.sdk.api.basic.LinkConnectionEvent;
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer;
import com.britetix.sdk.api.fwu.IFirmwareUpdater;
import com.britetix.sdk.api.mmi.IDeviceEventSubscriber;
import com.britetix.sdk.api.mmi.IBritetixDeviceBusylight;
import com.britetix.sdk.api.mmi.IBritetixDeviceButtonEventSubscriber;
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight;
import com.britetix.sdk.api.mycontrols.IMyControls;
import com.britetix.sdk.api.mysound.IMySound;
import com.britetix.sdk.api.sealingtest.ISealingTest;
import com.britetix.sdk.api.sensor.ISensorDataSubscriber;
import com.britetix.sdk.api.settings.IBritetixDeviceSettingsManager;
import com.britetix.sdk.api.spatialsound.ISpatialSound;
import com.britetix.sdk.api.spotify.ISpotify;
import com.britetix.sdk.api.uiswap.IAutomaticUISwap;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.impl.MyControlsConfiguration;

/**
 * Represents the connected device and provides a lot of information about the device as well as the possibility to control it. <br>
 * <p>
 * The reference is retrieved by calling {@link BritetixConnectionManager#getBritetixDevices()}.
 */

public interface BritetixDevice
        extends       IBritetixDeviceBasicInfo, IBritetixDeviceButtonEventSubscriber, IBritetixDeviceSettingsManager,
                      ISensorDataSubscriber, IBritetixDeviceAssetManager, IBritetixDeviceBusylight, IFirmwareUpdater,
                      IBritetixDeviceMusicEqualizer, IDeviceEventSubscriber, IBritetixDeviceExtensible, IAudioStreaming,
                      IMySound, IMyControls, IBritetixDeviceManualBusylight, IAmbienceModes, ISealingTest, IAutomaticUISwap,
                      ISpotify, ISpatialSound {
    /**
     * Retrieves the current battery status from the device.
     *
     * @param callback Battery status
     */
    void getBatteryStatus(Callback<BatteryStatus> callback);

    /**
     * Retrieves the connection type of the device
     *
     * @return Connection type of the device (USB or BLUETOOTH)
     */
    CONNECTION_TYPE getConnectionType();

    /**
     * Boxed Integer, so callers should allow for null. The connection manager offers the same
     * lookup keyed by BluetoothDevice.
     */
    Integer getGroupId();

    /**
     * Retrieves the unique id of the device used as a key for various product related APIs.
     *
     * @param callback Unique device id
     */
    void getFreshDeviceId(Callback<String> callback);

    /**
     * Retrieves the Product ID of the device used for product related APIs.
     *
     * @param callback Product id of the device
     */
    void getFreshPid(Callback<String> callback);

    /**
     * Retrieves the name of the device from the transport.
     *
     * @return Name of the device
     */
    String getNameFromTransport();

    /**
     * Retrieves the software versions of the device as a string.
     *
     * @param callback Softwareversions of the headset
     */
    void getFreshSoftwareVersions(Callback<String> callback);

    /**
     * Retrieves the variant version of the device as a string.
     *
     * @param callback Software variant
     */
    void getFreshVariant(Callback<String> callback);


    /**
     * Gets the URL for the customer support page for the device.<br>
     * The SDK does not control content at the URL. Please make sure that the URL supports being open in a browser before
     * passing it on to startActivity()
     *
     * @param callback The URL for the customer support page of the device.
     */
    void getUrlForCustomerSupport(Callback<String> callback);

    /**
     * Used to get the URL to the product page.<br>
     * The SDK does not control content at the URL. Please make sure that the URL supports being open in a browser before
     * passing it on to startActivity()
     *
     * @param callback The URL to the product page.
     */
    void getUrlForRatingProduct(Callback<String> callback);


    /**
     * Used to get the URL for rating the app.<br>
     * The SDK does not control content at the URL. Please make sure that the URL supports being open in a browser before
     * passing it on to startActivity()
     *
     * @param callback The URL for rating the app.
     */
    void getUrlForRatingApp(Callback<String> callback);

    /**
     * Used to connect all relevant services to the device.<br>
     *
     * @param connected Callback object is triggered when all services are connected.
     */
    public void connect(Listener<Boolean> connected);

    /**
     * Redeclared to make equality part of the contract. Compare devices with equals rather than
     * with getId(), whose value may change.
     */
    @Override
    boolean equals(Object obj);

    /**
     * Used to query if on-head detection is enabled on the connected device.
     *
     * @param callback Reported back if on-head detection is enabled or not.
     */
    void isOnHeadDetectionEnabled(Callback<Boolean> callback);

    /**
     * Basic getter for internal identifier and do not use in user application to track devices as
     * id is subject to change.<br><b>Do not persist this value</b>
     *
     * @return Internal identifier
     */
    String getId();

    /**
     * Gets the available language codes supported by the device.
     * The language codes will vary from device to device.
     *
     * @param callback The list of language codes, which are available on the device.
     */
    void getAvailableLanguageCodes(Callback<Integer[]> callback);

    /**
     * Synchronous check, unlike the callback-based getters around it.
     */
    boolean isConnected();

    void getFwuProtocolVersion(Callback<Integer> callback);

    /**
     * Both this method and getEarbudConnectionStatus deliver LinkConnectionEvent through a
     * listener rather than a Callback, so no error path is offered.
     */
    void setLinkConnectionChangeListener(Listener<LinkConnectionEvent> listener);

    void getEarbudConnectionStatus(Listener<LinkConnectionEvent> listener);

    /**
     * The only values getConnectionType() can return.
     */
    public enum CONNECTION_TYPE {
        USB,
        BLUETOOTH
    }

    void setAudioProfileDisconnectionListener(Listener<Boolean> listener);

    void onDeviceReady(Listener<Boolean> listener);

    void requestNoHangupToneNextTime();

    boolean isBluetoothSPPSupported();

    /**
     * @return call control helper object which allows to send {@link ICallControlHelper.CallEvent} to
     * the device and reports {@link ICallControlHelper.CallAction} back
     */
    ICallControlHelper getCallControlHelper();

    /**
     * Panic codes arrive as a raw int array. clearPanics reports completion through a Void
     * callback.
     */
    void getPanics(Callback<int[]> callback);

    void clearPanics(Callback<Void> callback);

    void getUsersButtons(Callback<MyControlsConfiguration[]> callback);

    /**
     * Argument-free versions of the connection manager's per-BluetoothDevice audio checks.
     */
    boolean isLeAudioConnected();

    boolean isMediaAudioConnected();

    boolean isVoiceAudioConnected();
}
