/*
 * Foreground service that keeps a map of Bluetooth device addresses to the last event reported for
 * each, and reflects that map in a notification. requestStart launches it only for the elected
 * leader and only when the separate com.cylarex.jabraservice package is absent. onCreate goes
 * foreground and onStartCommand adds the starting device. The registered receiver adds or removes
 * devices on state-change broadcasts, or clears them all when Bluetooth turns off. When the map
 * empties, the service unbinds, cancels its notification and stops. Once connected, and again
 * after a disconnection leaves a single device, it sends command 500 with a headset address
 * through the inherited mService.
 */
package com.cylarex.jabraservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.britetix.sdk.api.BritetixHelperBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DebugFlags;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import com.britetix.moments.R;

/**
 * Foreground service that tracks the connected Britetix devices, shows their state in a
 * notification and tells jabraservice which headset to use. It stops itself when no
 * device is left.
 */
public class LaunchService extends BritetixServiceKeepAliveService {

    private final static boolean debug = DebugFlags.debug;
    private static final String TAG = "LaunchService";

    /**
     * One id is used for every notify, cancel and startForeground call here, so the provider's
     * notification and the built one replace each other rather than stacking.
     */
    private static int NOTIF_ID = 42;
    /**
     * Private and static, so it outlives a service instance. It turns false once onCreate uses a
     * provider notification or updateNotificationFromApp runs, and this class never sets it back.
     * That keeps updateNotification away from a builder that was never created.
     */
    private static boolean updateNotifications = true;

    public static final String NOTIFICATION_CHANNEL_ID = "com.cylarex.jabraservice.LaunchService";

    /**
     * Channel name used with Notification Channel API
     */
    public static final String NOTIFICATION_CHANNEL_NAME = "BritetixService";

    /**
     * When true, requestStart returns at once and no service is started.
     */
    public static boolean disabled = false;

    /**
     * Set through setNotificationProvider. When present, onCreate takes its notification instead
     * of building one.
     */
    public static BritetixHelperBase.NotificationProvider sNotificationProvider = null;

    /**
     * Stays null when onCreate takes the provider path.
     */
    NotificationCompat.Builder notificationBuilder;

    /**
     * Connected devices by address, with the last event received for each
     */
    private Map<String, Integer> mDevices = new ConcurrentHashMap<String, Integer>();

    private BluetoothAdapter mAdapter;

    /**
     * Static, so a notification kept from an earlier onCreate is reused even if the provider has
     * since been cleared.
     */
    public static Notification notification = null;

    /**
     * Passed as replyTo on every outgoing message, so answers arrive at ServiceRequestHandler.
     */
    final Messenger mMessenger = new Messenger(new ServiceRequestHandler());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class ServiceRequestHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (debug)
            Log.d(TAG, "onDestroy");
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Events 8, 10, 2 and 3 show the plain name. Events 1, 7 and 9 show nothing in release builds.
     * Any other event shows the name in parentheses, e.g. "(Britetix Evolve)".
     */
    private String getTextForDevice(String name, int lastevent) {
        String returnValue = null;
        switch (lastevent) {
            case 8:
            case 10:
                returnValue = name;
                break;
            case 1:
            case 7:
            case 9:
                if (debug) {
                    returnValue = "D:" + name;
                } else {
                    returnValue = "";
                }
                break;
            case 2:
            case 3:
                returnValue = name;
                break;
            default:
                returnValue = "(" + name + ")";
                break;
        }


        return returnValue;
    }

    private void updateNotification() {
        if (debug) Log.d(TAG, "updateNotification " + mDevices.size() + " devices");

        // Example: with three devices the expanded view lists three lines and the collapsed text
        // is "..."; a sixth device also adds the "+..." summary.
        if (mDevices.size() > 1) {
            // if there's multiple devices, display all of them
            NotificationCompat.InboxStyle ib = new NotificationCompat.InboxStyle();
            for (String deviceName : mDevices.keySet()) {
                // Keys are addresses, so each line looks the name up through the adapter.
                BluetoothDevice d = mAdapter.getRemoteDevice(deviceName);
                String btDevice = d.getName();
                Integer lastEvent = mDevices.get(deviceName);
                if (debug) Log.d(TAG, "updateNotification " + btDevice + " lastEvent:" + lastEvent);
                ib.addLine(getTextForDevice(btDevice, lastEvent));
            }
            if (mDevices.size() > 5) {
                // more than 5 devices: hint that there are more
                ib.setSummaryText("+...");
            }
            notificationBuilder.setContentText("...");
            notificationBuilder.setStyle(ib);
        } else {
            // if there's only one device display its status
            if (!mDevices.isEmpty()) {
                // Clearing the style matters when the count drops from two or more to one;
                // otherwise the old inbox list would stay visible.
                notificationBuilder.setStyle(null); // clear the style set for multiple devices
                String deviceName = mDevices.keySet().iterator().next();
                BluetoothDevice d = mAdapter.getRemoteDevice(deviceName);
                String btDevice = d.getName();
                Integer lastEvent = mDevices.get(deviceName);
                String text = getTextForDevice(btDevice, lastEvent);
                notificationBuilder
                        .setContentText(text);
            } else {
                // service will stop soon, so just clear the text
                notificationBuilder.setStyle(null); // clear the style set for multiple devices
                // With no devices left the text is emptied, because the receiver stops the service
                // right after this call.
                notificationBuilder.setContentText("");
            }
        }
        // Re-posted under NOTIF_ID, which replaces the foreground notification in place.
        NotificationManagerCompat.from(getApplicationContext()).notify(NOTIF_ID, notificationBuilder.build());
    }

    /**
     * Lets the app post its own notification under the same id; afterwards the service no longer
     * rewrites it.
     */
    public static void updateNotificationFromApp(Notification notification, Context context) {
        NotificationManagerCompat.from(context).notify(NOTIF_ID, notification);
        updateNotifications = false;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (debug) Log.d(TAG, "MyBroadcastReceiver:" + intent + " - " + action);

            Bundle extras = intent.getExtras();

            // Set only for events 1, 7 and 9, and used below to decide whether to re-announce the
            // remaining headset.
            boolean disconnection = false;

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Bluetooth turning off drops every device, which then stops the service below.
                if (state == BluetoothAdapter.STATE_OFF) {
                    mDevices.clear();
                }
            } else if ("com.cylarex.jabraservice.action.STATE_CHANGED".equals(action) && extras != null) {
                // getInt gives 0 when the event extra is missing. 0 matches no case, so the map is
                // unchanged, but the notification is still refreshed.
                Integer event = extras.getInt("com.cylarex.jabraservice.event");
                String deviceName = extras.getString("com.cylarex.jabraservice.device");
                if (debug)
                    Log.d(TAG, "MyBroadcastReceiver:" + deviceName + " " + event);
                if (deviceName != null) {
                    switch (event) {
                        case 1:
                        case 7:
                            if (debug) {
                                Log.d(TAG, deviceName + " has disconnected");
                            }
                            mDevices.remove(deviceName);
                            disconnection = true;
                            break;

                        case 2:
                        case 3:
                        case 8:
                        case 10:
                            // Overwrites the earlier event, so each device is listed with its most
                            // recent connecting event.
                            mDevices.put(deviceName, event);
                            break;

                        case 9:
                            if (debug) {
                                Log.d(TAG, deviceName + " has disconnected");
                            }
                            mDevices.remove(deviceName);
                            disconnection = true;
                            break;
                    }
                }
            }

            if (updateNotifications) {
                updateNotification();
            }

            // This check runs for every broadcast, so even an unrelated broadcast stops the
            // service once the map is empty.
            if (mDevices.isEmpty()) {
                try {
                    // The service passes itself as the connection. An IllegalArgumentException
                    // means it was not bound and is ignored.
                    unbindService(LaunchService.this);
                } catch (IllegalArgumentException e) {
                    // not bound
                }
                if (debug) Log.d(TAG, "stopping service");
                NotificationManagerCompat.from(
                        getApplicationContext()
                ).cancel(NOTIF_ID);
                stopSelf();
            } else if (disconnection && mDevices.size() == 1) {
                //if 1 device is left, re set it to be the BT device that this JService is managing
                for (String deviceName : mDevices.keySet()) {
                    Integer event = mDevices.get(deviceName);
                    // Only a remaining device whose last event is 8 or 10 is sent. For example,
                    // with A at 8 and B at 2, A disconnecting sends nothing for B.
                    if (event == 8 ||
                            event == 10) {
                        sendServiceMessage(500, "com.cylarex.jabraservice.headsetaddress", deviceName);
                    }
                }
            }
        }
    }

    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate() {
        if (debug)
            Log.d(TAG, "onCreate");

        mAdapter = BluetoothAdapter.getDefaultAdapter();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cylarex.jabraservice.action.STATE_CHANGED");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        receiver = new MyBroadcastReceiver();
        // Registered as not exported, so other apps cannot deliver the state-changed action here;
        // the Bluetooth state broadcast comes from the system.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (sNotificationProvider != null) {
            notification = sNotificationProvider.getNotification();
        }
        // The provider path returns early: no channel or builder is made, and updateNotifications
        // turns false so later updates leave that notification alone.
        if (notification != null) {
            NotificationManagerCompat.from(this).notify(NOTIF_ID, notification);
            updateNotifications = false;

            Log.d(TAG, "Starting foreground with received notification");

            // Because requestStart uses startForegroundService, startForeground must be called
            // here on both paths.
            startForeground(NOTIF_ID, notification);

            return;
        }

        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);

        // On Android 8 and later the builder's channel must exist before its notification is
        // posted. Low importance keeps the notification from making sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        notificationBuilder.setSmallIcon(R.drawable.jabraservice_notification_icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.jabraservice_notification_large_icon));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentTitle(getString(R.string.jabraservice_notification_title) + "(EJS)");
        // Before Android 8 the priority sets how prominent the notification is; on later versions
        // the channel's importance governs that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //noinspection deprecation
            notificationBuilder.setPriority(Notification.PRIORITY_LOW);
        } else {
            //noinspection deprecation
            notificationBuilder.setPriority(Notification.PRIORITY_MIN);
        }
        Notification notification = notificationBuilder.build();
        // Built without content text; the updateNotification call in onStartCommand fills it in.
        startForeground(NOTIF_ID, notification);
    }

    /**
     * build an Intent with all the parameters needed for the LaunchService
     * and send it
     */
    public static void requestStart(Context ctx, String deviceName, int event) {

        // Checked before the leader election and package lookup, so a disabled service costs
        // nothing.
        if (disabled) return;

        if (debug)
            Log.d(TAG, "requestStart: " + deviceName + " - " + event);

        // Only the elected leader starts the service, and only when the separate
        // com.cylarex.jabraservice package is not installed.
        LeaderElection leaderElection = new LeaderElection(ctx.getApplicationContext());
        boolean isLeader = leaderElection.isLeader();

        boolean isStandaloneBritetixServiceInstalled = isStandaloneBritetixServiceInstalled(ctx);

        if (debug) Log.d(TAG, "IsLeader: " + isLeader + " - isStandaloneBritetixServiceInstalled: " + isStandaloneBritetixServiceInstalled);

        if (isLeader && !isStandaloneBritetixServiceInstalled) {
            if (debug) Log.d(TAG, "starting LaunchService");
            Intent service = new Intent(ctx.getApplicationContext(), LaunchService.class);
            service.putExtra("com.cylarex.jabraservice.device", deviceName);
            service.putExtra("com.cylarex.jabraservice.event", event);
            // startForegroundService requires the new service to call startForeground shortly
            // after starting, which onCreate does.
            ContextCompat.startForegroundService(ctx, service);
        }
    }

    private static boolean isStandaloneBritetixServiceInstalled(Context ctx) {
        final PackageManager pm = ctx.getPackageManager();
        try {
            // Looks the package up with flags 0. A NameNotFoundException means the package is not
            // installed.
            PackageInfo serviceInfo = pm.getPackageInfo("com.cylarex.jabraservice", 0);
            if (serviceInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // this is expected way to detect that service is not installed
        }
        return false;
    }

    /**
     * send a command to jabraservice
     */
    private void sendServiceMessage(int command) {
        sendServiceMessage(command, 0, 0, null);
    }

    /**
     * Wraps one string extra in a Bundle, for example headsetaddress mapped to a device address
     * for command 500.
     */
    private void sendServiceMessage(int command, String name, String value) {
        Bundle b = new Bundle();
        b.putString(name, value);
        sendServiceMessage(command, 0, 0, b);
    }

    /**
     * send a command to jabraservice
     */
    private void sendServiceMessage(int command, int arg1, int arg2, Bundle b) {
        try {
            // what carries the command, and arg1 and arg2 carry the two ints. A RemoteException is
            // only logged, so a failed send is dropped.
            Message m = Message.obtain(null, command, arg1, arg2);
            m.replyTo = mMessenger;
            m.setData(b);
            // mService is inherited from the base service.
            mService.send(m);
        } catch (RemoteException e) {
            Log.e(TAG, "sendServiceMessage failed", e);
        }
    }

    /**
     * Affects only services created after the call, since onCreate reads the provider once.
     */
    static public void setNotificationProvider(BritetixHelperBase.NotificationProvider provider) {
        sNotificationProvider = provider;
    }

    @Override
    public int onStartCommandResultOverride(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT has Android resend the last start intent if it kills the service,
        // so onStartCommand gets the device and event extras again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (debug)
            Log.d(TAG, "onStartCommand, flags:" + flags);

        Bundle extras = intent.getExtras();

        String deviceName = extras.getString("com.cylarex.jabraservice.device");
        // 0xff marks a start that carried no event extra.
        Integer event = extras.getInt("com.cylarex.jabraservice.event", 0xff);

        // The name is used only for the debug log.
        String btDevice = mAdapter.getRemoteDevice(deviceName).getName();
        if (debug)
            Log.d(TAG, "onStartCommand, address, name:" + deviceName + ", " + btDevice);

        // An existing entry keeps its event unless that event is the 0xff placeholder. For
        // example, a device stored as 0xff and then started with event 8 becomes 8, while one
        // stored as 2 stays 2.
        if (!mDevices.containsKey(deviceName) || mDevices.get(deviceName) == 0xff) {
            // new device, or no known event for it yet
            mDevices.put(deviceName, event);
        }

        if (updateNotifications) {
            updateNotification();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        super.onServiceConnected(componentName, iBinder);

        // identify the headset only when exactly one device is connected
        Set<String> keys = mDevices.keySet();
        List<String> devices = new ArrayList<>();

        for (String k : keys) {
            Integer event = mDevices.get(k);
            // Counts only devices whose last event is 8 or 10. With two such devices, no address
            // is sent.
            if (event == 8 ||
                    event == 10) {
                devices.add(k);
            }
        }

        if (devices.size() == 1) {
            sendServiceMessage(500, "com.cylarex.jabraservice.headsetaddress", devices.get(0));
        }
    }
}
