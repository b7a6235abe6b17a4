package com.britetix.sdk.api;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;

import com.britetix.sdk.impl.PackageActivityReceiver;

import unnamed.BluetoothBritetixConnectionManager;
import unnamed.BritetixHelperCore;
import unnamed.BritetixServiceConnector;

@Keep
public final class BritetixHelper extends BritetixHelperBase {

    /**
     * Guards creation and release of the shared core held in instance.
     */
    private static final Object initLock = new Object();
    private static BritetixHelperCore instance;

    /**
     * Add a listener to get the latest information if the service is installed or not and when the status changes
     *
     * @param listener {@link Listener} to receive if the service is installed or not
     */
    public static void addOnBritetixServiceInstalledListener(Listener<Boolean> listener) {
        PackageActivityReceiver.addListener(listener);
    }

    /**
     * Check if the prerequisite components of the SDK is installed and available.
     *
     * @deprecated use {@link #checkPrerequisites(Context)} instead
     * @param context Used to check if the service is installed
     * @return the result of the prerequisite check
     */
    @Deprecated
    public static BritetixError checkBritetixServiceStatus(Context context) {
        // Same check as checkPrerequisites.
        return BritetixServiceConnector.checkPrerequisites(context);
    }

    /**
     * Check if the prerequisite components of the SDK is installed and available.
     * @param context Used to check if the service is installed
     * @return the result of the prerequisite check
     */
    public static BritetixError checkPrerequisites(Context context) {
        return BritetixServiceConnector.checkPrerequisites(context);
    }

    /**
     * Release resources allocated by the SDK, can be consider to use when all {@link BritetixDevice}s are not used anymore.
     */
    public static void close() {
        // Clears under the lock so that a later init builds a fresh core. A second close is
        // harmless because the null check skips doClose.
        synchronized (initLock) {
            if (instance != null) {
                instance.doClose();
            }
            instance = null;
        }
    }

    /**
     * Provides a BritetixConnectionManager object for device discovery.
     *
     * @param context            context
     * @param connectionCallback Triggered with the {@link BritetixConnectionManager} or an error
     * @param callbackHandler handler used for the callbacks
     */
    public static void getBritetixConnectionManagerInstance(Context context, Listener<BritetixConnectionManager> connectionCallback, Handler callbackHandler) {
        // Lazily creates the shared core with null collaborators. Each call then connects with its
        // own context, listener and handler.
        init();
        instance.doConnect(context, connectionCallback, callbackHandler);
    }

    /**
     * @return Get version of the SDK.
     */
    public static String getVersion() {
        return "A5.4.0-N1.8.8.0";
    }

    /**
     * Only takes effect while no core exists. Later arguments are ignored until close() clears the
     * instance.
     */
    static void init(BritetixServiceConnector jsc, BluetoothBritetixConnectionManager om, Handler callbackHandler) {
        synchronized (initLock) {
            if (instance == null) {
                instance = new BritetixHelperCore(jsc, om, callbackHandler);
            }
        }
    }

    /**
     * Removes a listener previously added for listening when the service is installed.
     *
     * @param listener The {@link Listener} instance used when adding to listen for the service status
     */
    public static void removeOnBritetixServiceInstalledListener(Listener<Boolean> listener) {
        PackageActivityReceiver.removeListener(listener);
    }

    private static void init() {
        init(null,null,null);
    }
}
