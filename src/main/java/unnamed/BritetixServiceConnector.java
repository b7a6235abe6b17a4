package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.britetix.sdk.api.BritetixError;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's link to the headset service, which ships inside the app
 * (com.cylarex.jabraservice.BritetixService). open binds to it; messages for the headset go to
 * the service's Messenger once it is bound (those sent before wait for it).
 */
public class BritetixServiceConnector {
    static final String SERVICE_CLASS = "com.cylarex.jabraservice.BritetixService";

    private final Context appContext;
    private volatile Messenger service;
    private volatile boolean open;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder == null ? null : new Messenger(binder);
            sendPending();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public BritetixServiceConnector(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The service comes with the app, so what remains to check is the phone's Bluetooth.
     */
    public static BritetixError checkPrerequisites(Context context) {
        if (context == null) {
            return BritetixError.PARAMETER_ERROR;
        }
        return BluetoothAdapter.getDefaultAdapter() == null ? BritetixError.NOT_SUPPORTED : BritetixError.NO_ERROR;
    }

    public synchronized BritetixError open() {
        if (!open) {
            Intent intent = new Intent().setComponent(new ComponentName(appContext, SERVICE_CLASS));
            open = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        return open ? BritetixError.NO_ERROR : BritetixError.FAILED_TO_BIND;
    }

    public boolean isOpen() {
        return open;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Messages sent while the service is being bound wait for it, in order; false when it is not being bound, or
     * when it cannot take the message.
     */
    public boolean sendMessage(int what, int arg1, int arg2, Bundle data, Messenger replyTo) {
        Message message = Message.obtain(null, what, arg1, arg2);
        message.setData(data);
        message.replyTo = replyTo;
        synchronized (pending) {
            if (service == null) {
                return open && pending.add(message);
            }
        }
        return send(service, message);
    }

    private final List<Message> pending = new ArrayList<>();

    private void sendPending() {
        synchronized (pending) {
            for (Message message : pending) {
                send(service, message);
            }
            pending.clear();
        }
    }

    private static boolean send(Messenger target, Message message) {
        if (target == null) {
            return false;
        }
        try {
            target.send(message);
            return true;
        } catch (RemoteException e) {
            return false;
        }
    }

    public synchronized void close() {
        if (open) {
            open = false;
            service = null;
            pending.clear();
            appContext.unbindService(connection);
        }
    }
}
