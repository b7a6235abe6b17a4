/*
 * Broadcast receiver that reads the package name from a received intent's data URI and, when it
 * equals one fixed name, calls every registered Boolean listener with TRUE. The listener set is
 * static, so it is shared by all receiver instances, and registration works before Android creates
 * any receiver.
 */
package com.britetix.sdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.britetix.sdk.api.Listener;
import com.britetix.sdk.impl.util.Logg;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PackageActivityReceiver extends BroadcastReceiver {
    /**
     * Backed by a ConcurrentHashMap, so onReceive can iterate while other threads add or remove
     * listeners; adding the same listener twice stores it once.
     */
    private static final Set<Listener<Boolean>> listeners = Collections.newSetFromMap(
            new ConcurrentHashMap<Listener<Boolean>, Boolean>());

    private void notifyListeners() {
        for (Listener<Boolean> listener : listeners) {
            if (listener != null) {
                listener.onProvided(Boolean.TRUE);
            }
        }
    }

    public static void addListener(Listener<Boolean> listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener<Boolean> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Uri data = intent.getData();
        // For a package URI, the scheme-specific part is the package name.
        String s = data.getEncodedSchemeSpecificPart();
        Logg.d("PackageActivityReceiver", s);
        if ("com.cylarex.jabraservice".equals(s)) {
            Logg.d("PackageActivityReceiver", "BritetixService installed");
            notifyListeners();
        }
    }
}
