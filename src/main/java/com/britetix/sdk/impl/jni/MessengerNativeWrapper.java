/*
 * Connects a native device wrapper to a headset service over Android Messenger IPC. Outbound
 * packets from writeGnp are put in a Bundle and sent through the shared connection manager, with a
 * message code chosen from the packet's fourth byte. Replies arrive on a Handler bound to the
 * attached HandlerThread: packet codes go to receiveGnp, and everything else goes to the optional
 * service message listener. attachThread has to run before onRegistered, because onRegistered
 * wraps that handler in the reply Messenger. Until registration the messenger is null, so writeGnp
 * and sendToService return false.
 */
package com.britetix.sdk.impl.jni;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.britetix.sdk.api.BritetixConnectionManager;
import com.britetix.sdk.extension.IMessageListener;
import com.britetix.sdk.extension.IMessageWrapper;

import unnamed.AssetCache;
import unnamed.BluetoothBritetixConnectionManager;

public class MessengerNativeWrapper extends NativeWrapperIntermediate {
    /**
     * Reply address built in onRegistered. It is null until then, which is how writeGnp,
     * sendToService and isSameMessenger recognise an unregistered wrapper.
     */
    private Messenger messenger;
    private Handler handler;
    /**
     * Static, so it is shared by every instance: each constructor call replaces it, and all
     * wrappers send through the manager given most recently.
     */
    private static BluetoothBritetixConnectionManager connectionManager;
    /**
     * Kept so that close() can stop the thread's looper.
     */
    private HandlerThread handlerThread;

    /**
     * Public entry point; it delegates with no native interface and no asset cache.
     */
    public MessengerNativeWrapper(BritetixConnectionManager connectionManager, String clientName, String clientVersion) {
        this(connectionManager, clientName, clientVersion, null, null);
    }

    MessengerNativeWrapper(BritetixConnectionManager connectionManager, String clientName, String clientVersion, NativeInterface nativeInterface, AssetCache assetCache) {
        // The manager must be a BluetoothBritetixConnectionManager, or this cast throws
        // ClassCastException.
        super(((BluetoothBritetixConnectionManager) connectionManager).getAppContext(), clientName, clientVersion, nativeInterface, assetCache);
        MessengerNativeWrapper.connectionManager = (BluetoothBritetixConnectionManager) connectionManager;
    }

    private Handler createHandler(HandlerThread t) {
        // The handler runs on the given thread's looper, so incoming messages are handled there
        // one at a time rather than on the sender's thread.
        Handler h = new Handler(t.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what codes 2003 and 2005 carry packets; payloads shorter than six bytes are
                // dropped. The service's other messages (button, device and voice-assistant events)
                // go to the device's listener.
                switch (msg.what) {
                    case 2003:
                    case 2005:
                        if (msg.getData() != null) {
                            // Packets travel under the same Bundle key that writeGnp uses for
                            // outgoing data.
                            String key = "com.cylarex.jabraservice.client_owned";
                            byte[] data = msg.getData().getByteArray(key);
                            if (data != null && data.length >= 6) {
                                MessengerNativeWrapper.this.receiveGnp(data);
                            }
                        }
                        break;
                    default:
                        // The volatile field is read once into a local, so a listener cleared by
                        // another thread between the null check and the call cannot cause a null
                        // call.
                        IMessageListener listener = serviceMessageListener;
                        if (listener != null) {
                            // Message.obtain copies the message, because the looper recycles msg
                            // once handleMessage returns while the listener may keep the wrapper.
                            listener.process(new ServiceMessage(Message.obtain(msg)));
                        }
                }
            }
        };
        return h;
    }



    @Override
    protected boolean writeGnp(byte[] data) {
        if (messenger != null) {
            // Overwrites the first two bytes of the caller's array in place. The array needs at
            // least four bytes, since index 3 is read below.
            data[0] = 0x04;
            data[1] = 0x09;

            Bundle b = new Bundle();
            b.putByteArray("com.cylarex.jabraservice.client_owned", data);
            // The two top bits of the fourth byte select the message type
            int type = (data[3] & 0xC0);
            boolean rc = false;

            // Example: data[3] = 0x5A masks to 0x40, so the packet goes out as code 2004. A masked
            // value of 0xC0 matches no branch, so nothing is sent and false is returned.
            if (type == 0x00) {
                rc = connectionManager.sendMessage(2006, 0, 0, b, messenger);
            } else if (type == 0x40) {
                rc = connectionManager.sendMessage(2004, 0, 0, b, messenger);
            } else if (type == 0x80) {
                rc = connectionManager.sendMessage(2002, 0, 0, b, messenger);
            }
            return rc;
        }
        return false;
    }

    @Override
    public void close() {
        super.close();

        // handlerThread is null if attachThread was never called. quitSafely lets messages already
        // due be handled before the looper stops.
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    /**
     * Matches an incoming Messenger against the one this wrapper registered. It returns false
     * before registration, even when the argument is null.
     */
    public boolean isSameMessenger(Messenger messenger) {
        return this.messenger != null && this.messenger.equals(messenger);
    }

    /**
     * Replacing the thread after onRegistered does not change the Messenger already built, which
     * keeps the old handler.
     */
    public void attachThread(HandlerThread handlerThread) {
        this.handlerThread = handlerThread;
        this.handler = createHandler(handlerThread);
    }

    @Override
    protected void onRegistered(String headSetAddr) {
        // A new Messenger is created on each registration, so isSameMessenger only matches the
        // latest one. Code 500 carries the headset address, and this messenger is the reply
        // address.
        messenger = new Messenger(handler);
        Bundle bundle = new Bundle();
        bundle.putString("com.cylarex.jabraservice.headsetaddress", headSetAddr);
        connectionManager.sendMessage(500, 0, 0, bundle, messenger);
    }

    // --- the headset service's own messages to this device (button, device and voice-assistant events), and the
    // device's requests to the service that carry no packet (button focus)

    private volatile IMessageListener serviceMessageListener;

    /**
     * The field is volatile, so the handler thread sees a listener set from another thread.
     * Passing null stops forwarding.
     */
    public void setServiceMessageListener(IMessageListener listener) {
        serviceMessageListener = listener;
    }

    /** False while the device is not registered with the service or the service cannot take it. */
    public boolean sendToService(int what, int arg1) {
        // Sends an empty Bundle, and arg2 is always 0.
        return messenger != null && connectionManager.sendMessage(what, arg1, 0, new Bundle(), messenger);
    }

    /**
     * Exposes the copied Message's what, arg1, arg2 and data to the listener through the extension
     * interface.
     */
    private static class ServiceMessage implements IMessageWrapper {
        private final Message message;

        ServiceMessage(Message message) {
            this.message = message;
        }

        @Override public int getWhat() { return message.what; }
        @Override public int getArg1() { return message.arg1; }
        @Override public int getArg2() { return message.arg2; }
        @Override public Bundle getData() { return message.getData(); }

        @Override
        public String toString() {
            // Leaves out arg2 and the data Bundle.
            return "ServiceMessage{what=" + message.what + ", arg1=" + message.arg1 + '}';
        }
    }
}
