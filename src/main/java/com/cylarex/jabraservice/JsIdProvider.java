/*
 * Supplies integer client ids. getId returns this app's id from the fixed registry or from a value
 * kept in private preferences. requestId asks another package for its id by broadcast and returns
 * the answer through a callback, on a HandlerThread created for that request.
 */
package com.cylarex.jabraservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import unnamed.IdCallback;
import androidx.core.content.ContextCompat;

class JsIdProvider {
    private final Context context;
    private final IdStore idStore;

    public JsIdProvider(Context ctx) {
        context = ctx;
        idStore = new IdStore(ctx);
    }

    public void requestId(final String inquirerPackage, final IdCallback idcb) {
        Log.d("EJSIdProvider", "getId: " + inquirerPackage);

        // 1. Request a new id from the inquirer
        final BroadcastReceiver idResultReceiver = new BroadcastReceiver() {

            // Runs on the request's HandlerThread, so myLooper is that thread's looper. Only a
            // reply naming the inquirer and carrying an id unregisters the receiver and quits the
            // looper; quitSafely lets this call finish, so the callback still runs here. Other
            // replies are ignored and the receiver stays registered.
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("EJSIdProvider", "onReceive: " + intent);
                String action = intent.getAction();
                if (action.equals(action)) {
                    String inquired = intent.getStringExtra(ClientIdRegistry.ExtraKey.SENDER_PACKAGE.name());
                    int clientId = intent.getIntExtra(ClientIdRegistry.ExtraKey.RESULT_ID.name(), Integer.MIN_VALUE);
                    if (inquired != null && inquired.equals(inquirerPackage) && clientId != Integer.MIN_VALUE) {
                        JsIdProvider.this.context.unregisterReceiver(this);
                        Looper.myLooper().quitSafely();
                        idcb.onId(clientId);
                    }
                }
            }
        };

        HandlerThread ht = new HandlerThread("ht");
        ht.start();

        Looper lp = ht.getLooper();
        Handler handler = new Handler(lp);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cylarex.jabraservice.action.BritetixServiceHelper.REQUEST_ID_REPLY");
        // Exported so the other app can deliver its reply, and registered before the request is
        // sent, so an early reply is not missed.
        ContextCompat.registerReceiver(context, idResultReceiver, filter, null, handler, ContextCompat.RECEIVER_EXPORTED);

        Intent requestIntent = new Intent("com.cylarex.jabraservice.action.BritetixServiceHelper.REQUEST_ID");
        // Sent to the inquirer package only; FLAG_RECEIVER_FOREGROUND gives the broadcast
        // foreground priority.
        requestIntent.setPackage(inquirerPackage);
        requestIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        context.sendBroadcast(requestIntent);
    }

    /**
     * A registry entry for this app's own package wins; otherwise the stored id is used, created
     * on the first call.
     */
    public int getId() {
        // 1. Check if we have a known id
        // 2. Otherwise generate a new id and store it in the preferences

        Integer id;
        id = (Integer) ClientIdRegistry.CLIENT_IDS.get(context.getPackageName());
        if (id != null) {
            return id;
        }

        return idStore. getOrCreateId();
    }

    private class IdStore {
        private final SharedPreferences prefs;

        public IdStore(Context context) {
            prefs = context.getSharedPreferences(JsIdProvider.this.context.getPackageName() + ".JS_PREFERENCE", Context.MODE_PRIVATE);
        }

        /**
         * Math.random is in [0, 1), so the cast gives 0 or a negative int and never
         * Integer.MIN_VALUE, which loadId treats as no stored id.
         */
        private Integer generateId() {
            return Integer.valueOf((int) ((Math.random() * -2.147483647E9d)));
        }

        private Integer loadId() {
            int id = prefs.getInt("JS_ID", Integer.MIN_VALUE);
            if (id != Integer.MIN_VALUE) {
                return Integer.valueOf(id);
            }
            return null;
        }

        private void saveId(Integer id) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("JS_ID", id.intValue());
            // commit writes synchronously, so the id is saved before getOrCreateId returns.
            edit.commit();
        }

        public int getOrCreateId() {
            Integer id = loadId();
            if (id == null) {
                id = generateId();
                saveId(id);
            }
            return id;
        }
    }
}
