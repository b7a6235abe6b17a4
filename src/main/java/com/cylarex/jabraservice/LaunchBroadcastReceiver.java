package com.cylarex.jabraservice;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.regex.Pattern;

import unnamed.DebugFlags;

/**
 * Requests a start of the LaunchService when a Britetix device reports event 8 or 10.
 */
public class LaunchBroadcastReceiver extends BroadcastReceiver {

    private static final boolean debug = DebugFlags.debug;
    final static String TAG = "LaunchBroadcastReceiver";

    private boolean isAndroidSOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // getInt gives 0 when the extra is absent, so a missing event never matches 8 or 10
            // and nothing is started.
            Integer event = extras.getInt("com.cylarex.jabraservice.event");

            if (event == 8
                    || event == 10) {

                try {
                    String deviceAddress = extras.getString("com.cylarex.jabraservice.device");
                    // Reading the name can throw SecurityException without Bluetooth permission;
                    // the catch below handles it.
                    String btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress).getName();
                    if (debug) {
                        Log.d(TAG, "LaunchBroadcastReceiver - checking : " + btDevice);
                    }

                    // The lowercased name must start with "britetix " and one of the listed series,
                    // e.g. "Britetix Elite 75t" passes and "Britetix Talk" does not. A null name never
                    // starts the service.
                    boolean isBritetixDevice = btDevice != null && Pattern.compile("britetix (sport|coach|elite|pace|evolve).*").matcher(btDevice.toLowerCase()).matches();

                    if (isBritetixDevice)
                        LaunchService.requestStart(context, deviceAddress, event);
                    else if (debug) Log.d(TAG, "no need to start LaunchService for : " + btDevice);
                } catch (SecurityException e) {
                    // without the Bluetooth permission on Android 12 and later the device is skipped
                    if (!isAndroidSOrLater()) {
                        // Before Android 12 the exception is rethrown, not swallowed.
                        throw e;
                    }
                }
            }
        }
    }
}
