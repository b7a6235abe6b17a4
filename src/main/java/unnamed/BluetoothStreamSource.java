/*
 * Keeps an RFCOMM connection to a Bluetooth device open on a Handler's thread and forwards
 * incoming bytes to a listener. The constructor posts the object to the Handler, whose run marks
 * it running and enters a blocking connect-and-read loop. After a connected session ends, the loop
 * reconnects while still running, but a failed or impossible connection ends it with onNoStream.
 * stop, called from another thread, clears the listener, drops the running flag and closes the
 * current stream.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.britetix.sdk.impl.util.Logg;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

class BluetoothStreamSource implements Runnable {
    private static final String TAG = "BtStreamSource";
    private static final UUID GAIA_UUID = UUID.fromString("c25fe59d-5578-4e5a-a5ce-b539a527000b");

    private final BluetoothDevice device;
    /**
     * Set to null by stop so that no callback, onDisconnected included, reaches the caller after a
     * stop.
     */
    private Listener2 listener;
    private InputStream inputStream = null;
    private final Handler handler;
    /**
     * Shared with stop's thread: set by run, cleared by stop or a connection failure, and checked
     * by both the reconnect loop and the read loop.
     */
    AtomicBoolean running = new AtomicBoolean(false);


    BluetoothStreamSource(Handler handler, BluetoothDevice device, Listener2 listener) {
        Logg.d(TAG, "Creating");
        this.handler = handler;
        this.device = device;
        this.listener = listener;
        // run executes on the Handler's looper thread and blocks that thread until the loop exits.
        handler.post(this);
    }

    private void connectAndReadLoop() {
        // Each read yields at most this many bytes, so 100 waiting bytes reach onRawData in at
        // least two calls, such as 60 then 40.
        final int MAX_GAIA_MESSAGE_SIZE = 60;
        Logg.d(TAG, "Starting");
        byte[] buf = new byte[MAX_GAIA_MESSAGE_SIZE];
        while (running.get()) {
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(GAIA_UUID);
                if (socket != null) {
                    socket.connect();
                    Logg.d(TAG, "Connected");
                    inputStream = socket.getInputStream();
                    Logg.d(TAG, "Stream open");
                    // The listener may be cleared by stop() from another thread, so read it once
                    Listener2 connectedListener = this.listener;
                    if (connectedListener != null) {
                        connectedListener.onConnected();
                    }
                    try {
                        while (running.get()) {
                            int read = inputStream.read(buf);
                            if (read > 0) {
                                Listener2 dataListener = this.listener;
                                if (dataListener != null) {
                                    // Only the bytes just read are copied, because buf is
                                    // overwritten by the next read.
                                    dataListener.onRawData(Arrays.copyOf(buf, read));
                                }
                            }
                        }
                    } catch (IOException e) {
                        Logg.d(TAG, "Stream exception: " + e.getMessage());
                    }
                    Logg.d(TAG, "Closing stream");
                    try {
                        inputStream.close();
                        socket.close();
                    } catch (IOException e) {
                        Logg.d(TAG, "Stream exception when closing: " + e.getMessage());
                    }
                    // After a connected session ends, this fires before the outer loop tries to
                    // connect again, unless stop has already nulled the listener.
                    Listener2 disconnectedListener = this.listener;
                    if (disconnectedListener != null) {
                        disconnectedListener.onDisconnected();
                    }
                    Logg.d(TAG, "Stream closed");
                } else {
                    Logg.d(TAG, "unable to get socket");
                    // Unlike a dropped session, a missing socket or a failed connect stops the
                    // outer loop, so no retry follows.
                    running.set(false);
                    Listener2 noStreamListener = this.listener;
                    if (noStreamListener != null) {
                        noStreamListener.onNoStream();
                    }
                }
            } catch (IOException e) {
                Logg.w(TAG, "Failed to connect socket");
                running.set(false);
                Listener2 noStreamListener = this.listener;
                if (noStreamListener != null) {
                    noStreamListener.onNoStream();
                }
            }
            Logg.d(TAG, "Closed");
        }
    }

    @Override
    public void run() {
        running.set(true);
        connectAndReadLoop();
    }

    public void stop() {
        Logg.d(TAG, "Stopping requested");
        listener = null;
        running.set(false);
        // Removing the pending post means a stop issued before run starts keeps the loop from ever
        // starting.
        handler.removeCallbacks(this);
        // The field is read once because each connection reassigns it; closing it makes a blocked
        // read throw, which ends the read loop.
        InputStream stream = this.inputStream;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    interface Listener2 {
        void onConnected();

        void onDisconnected();

        void onNoStream();

        void onRawData(byte[] data);
    }
}
