/*
 * Manages one outgoing Bluetooth RFCOMM connection and reports to a caller-supplied Handler,
 * tagging every message with the client id. connect4 is accepted only while idle: it marks the
 * state as connecting and starts a ConnectThread, which creates a socket, connects with retries
 * and a timeout, then loops reading input. State changes, received bytes and written bytes reach
 * the handler as messages 1, 2 and 3. write2 sends only while connected, through the thread's
 * output stream. createBond and removeBondIfBonded manage pairing through reflective calls on
 * BluetoothDevice.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;

public class BluetoothComm {

    /**
     * Service UUID passed to both socket factories that take one.
     */
    private static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Receives every message this class posts.
     */
    private final Handler handler;

    private final BluetoothAdapter adapter = BluetoothAdapter
            .getDefaultAdapter();

    /**
     * Current worker; replaced on each accepted connect4 and set to null by cancelConnection and
     * stop.
     */
    private ConnectThread connectThread;

    /**
     * Echoed in arg2 of every handler message.
     */
    private int clientId;

    /**
     * Debug logging switch; isDebug exposes it to the inner thread's code.
     */
    private static final boolean DEBUG = DebugFlags.ENABLED;

    static boolean isDebug() {
        return BluetoothComm.DEBUG;
    }

    /**
     * 0 when idle or after any failure, 2 from connect4 until the worker connects, 3 once its
     * streams are open; only 0 lets connect4 proceed and only 3 lets write2 send.
     */
    private int state = 0;

    // 연결 상태를 초기 상태로 되돌리고 핸들러에 이를 알린다.
    private void resetState() {
        setState2(0);
    }

    /**
     * Every call posts message 1, even when the value is unchanged, with the new state in arg1;
     * synchronized so field writes and posted messages follow the same order whether called from
     * the caller's thread or from the worker.
     */
    private synchronized void setState2(int st) {
        if (DEBUG)
            Log.d("BluetoothComm", "setState() " + state + " -> " + st);
        state = st;

        // message 1: state change
        handler.obtainMessage(1, st, clientId)
                .sendToTarget();

    }

    /**
     * Returns findBondedState's code when the device is already bonded, 2 when the reflective
     * createBond returns true, and 0 when it returns false or any reflection step throws.
     */
    public int createBond(BluetoothDevice device) {
        synchronized (BluetoothComm.this) {
            // devices that are already bonded are not bonded again.
            int bondState = findBondedState(device.getAddress());
            if (bondState != 0)
                return bondState;
            // createBond is called through reflection.
            boolean bRet = false;
            adapter.cancelDiscovery();
            if (isDebug())
                Log.i("BluetoothComm",
                        "Bond with:" + device.getAddress());
            try {
                // A missing method ends in NoSuchMethodException, caught below with a 0 result.
                Method createBondMethod = device.getClass()
                        .getMethod("createBond");

                try {
                    bRet = (Boolean) createBondMethod.invoke(
                            device, null);
                    if (isDebug())
                        Log.i("BluetoothComm", "createBond:" + bRet);
                    // createBond returning true means bonding was started.
                    return bRet == true ? 2
                            : 0;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return 0;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return 0;
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                    return 0;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                return 0;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return 0;
            }

        }
    }

    /**
     * param becomes clientId, so one Handler can tell several instances apart by arg2.
     */
    public BluetoothComm(Handler handler, int param) {
        this.handler = handler;
        this.clientId = param;
    }

    /**
     * Returns true and starts a new worker only from state 0; any other state drops the request
     * and returns false.
     */
    public boolean connect4(BluetoothDevice device) {
        synchronized (BluetoothComm.this) {
            if (DEBUG)
                Log.d("BluetoothComm", "connect to: " + device);

            if (state == 0) {
                // The state is set before the thread starts, so a second call arriving meanwhile
                // already sees a non-idle state and is rejected.
                setState2(2);

                connectThread = new ConnectThread(device);
                connectThread.start();
                return true;
            }

            if (DEBUG)
                Log.d("BluetoothComm", "not idle - discarding connect request to: "
                        + device);

        }
        return false;
    }

    // 3 when the address is among the bonded devices, 0 otherwise
    public int findBondedState(String address) {
        // Queries the default adapter afresh and answers 0 when there is no adapter or no bonded
        // set.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            return 0;
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        if (bondedDevices == null)
            return 0;

        for (BluetoothDevice dev : bondedDevices) {
            // Exact String equality, so an address differing only in letter case does not match.
            if (dev.getAddress().equals(address))
                return 3;
        }
        return 0;
    }

    /**
     * Closes the worker's socket and streams but, unlike stop, does not set the state itself.
     */
    public synchronized void cancelConnection() {
        if (DEBUG)
            Log.d("BluetoothComm", "kill");

        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
    }

    /**
     * Returns 1 once the reflective removeBond call completes without throwing, whatever boolean
     * it returns; if the call throws, the bonded state is read again (3 or 0); a device that was
     * not bonded yields 0.
     */
    public int removeBondIfBonded(BluetoothDevice device) {
        synchronized (BluetoothComm.this) {
            // This local shadows the connection state field.
            int state = findBondedState(device.getAddress());
            if (state == 3) {
                if (isDebug())
                    Log.i("BluetoothComm", "Remove existing bonding with:"
                            + device.getAddress());
                try {
                    boolean bool = (Boolean) device.getClass()
                            .getMethod("removeBond").invoke(device);
                    if (isDebug())
                        Log.i("BluetoothComm", "removeBond:" + bool);
                    return 1;
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                return findBondedState(device.getAddress());
            }
            return state;

        }
    }

    /**
     * Cancels any worker and then reports state 0 directly; the worker may report 0 again as it
     * winds down.
     */
    public synchronized void stop() {
        if (DEBUG)
            Log.d("BluetoothComm", "stop");

        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        setState2(0);
    }

    /**
     * Drops the data silently unless connected; holding the same lock as stop and cancelConnection
     * keeps connectThread from being set to null mid-write.
     */
    public synchronized void write2(byte[] send) {
        if (state != 3)
            return;

        // Frames with 15 at index 4 and 26 at index 5 skip the verbose log; the length check keeps
        // a short array such as {1,2,3} from throwing here.
        boolean isAck = send.length > 5 && send[4] == 15 && send[5] == 26;
        if (DEBUG && !isAck)
            Log.v("BluetoothComm", "Write: " + ByteFormatter.format(send));
        try {
            // Errors from writeBytes are logged here and not passed to the caller.
            connectThread.writeBytes(send);
        } catch (Exception ex) {
            Log.e("BluetoothComm", "write(): Error writing out.", ex);
        }
    }

    /**
     * Runs the connection attempts and then the read loop on its own thread; the monitor
     * HandlerThread only exists to fire the connect timeout.
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        /**
         * Written by cancel from the caller's thread and polled by the loops; volatile makes that
         * write visible to the worker.
         */
        private volatile Boolean cancelled = false;
        private BluetoothSocket socket;
        private InputStream inputStream;
        private OutputStream outputStream;
        /**
         * Closing the socket from another thread makes a blocked connect() throw IOException,
         * which is how the five-second limit ends an attempt.
         */
        private Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (socket != null) {
                    try {
                        if (BluetoothComm.isDebug())
                            Log.i("BluetoothComm", "timeout - closing");
                        socket.close();
                    } catch (Exception ignored) {
                        if (BluetoothComm.isDebug())
                            Log.w("BluetoothComm", "close failed - ignored");
                    }
                }
            }
        };
        /**
         * Started in the constructor and quit at the end of both exit paths of run.
         */
        private HandlerThread monitorThread = new HandlerThread("CommMonitor");
        private Handler monitorHandler;

        public ConnectThread(BluetoothDevice device) {
            monitorThread.start();
            monitorHandler = new Handler(monitorThread.getLooper());

            this.device = device;
        }

        /**
         * Synchronized on the worker so cancel from the caller and cleanup in run do not close the
         * same objects at once; each field is set to null even if its close threw.
         */
        private synchronized void closeStreams() {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e("BluetoothComm", "Got Exception", e);
                }
            inputStream = null;
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (Exception e) {
                    Log.e("BluetoothComm", "Got Exception", e);
                }
            outputStream = null;
            if (socket != null)
                try {
                    socket.close();
                } catch (Exception e) {
                    Log.e("BluetoothComm", "Got Exception", e);
                }
            socket = null;
        }

        /**
         * The flag is set before closing so that, once the closed socket makes a blocking call
         * fail, the loops already see the cancellation.
         */
        public void cancel() {
            cancelled = true;
            closeStreams();
        }

        /**
         * On success posts message 3 with arg1 -1 and the same array as obj; on IOException closes
         * everything and reports state 0.
         */
        public void writeBytes(byte[] bytes2) {
            try {
                outputStream.write(bytes2);
                handler.obtainMessage(3, -1,
                        clientId, bytes2).sendToTarget();
            } catch (IOException ex) { // 전송실패
                Log.e("BluetoothComm", "Exception during write", ex);
                closeStreams();
                resetState();
            }
        }

        @Override
        public void run() {
            if (isDebug())
                Log.i("BluetoothComm", "BEGIN mConnectThread");
            setName("ConnectThread");

            // Discovery is cancelled first because a running scan slows connection attempts.
            adapter.cancelDiscovery();

            // Clears leftovers so the attempt loop starts with socket null, which its condition
            // needs.
            closeStreams();
            socket = null;

            // connection attempts
            for (int attempt = 0; !cancelled && socket == null && attempt < 5; attempt++) {


                // Each attempt tries three factories in turn, each only if the one before gave no
                // socket: insecure with the UUID, secure with the UUID, then the reflective
                // createRfcommSocket(int) with 3. At most five attempts run, stopping early once
                // cancelled or connected.
                if (socket == null) {
                    try {
                        if (isDebug())
                            Log.i("BluetoothComm",
                                    "createInsecureRfcommSocketToServiceRecord...");
                        socket = device
                                .createInsecureRfcommSocketToServiceRecord(SPP_UUID);

                    } catch (Exception e) {
                        if (isDebug())
                            Log.i("BluetoothComm",
                                    "createInsecureRfcommSocketToServiceRecord not available");
                        socket = null;
                    }
                }

                if (socket == null) {
                    try {
                        if (isDebug())
                            Log.i("BluetoothComm",
                                    "createRfcommSocketToServiceRecord...");
                        socket = device
                                .createRfcommSocketToServiceRecord(SPP_UUID);

                    } catch (Exception e) {
                        if (isDebug())
                            Log.i("BluetoothComm",
                                    "createRfcommSocketToServiceRecord failed");
                        socket = null;
                    }
                }

                if (socket == null) {
                    try {
                        if (isDebug())
                            Log.i("BluetoothComm", "createRfcommSocket...");
                        Method m = device.getClass().getMethod(
                                "createRfcommSocket", int.class);
                        socket = (BluetoothSocket) m.invoke(device, 3);

                    } catch (Exception ex) {
                        if (isDebug())
                            Log.i("BluetoothComm", "createRfcommSocket failed");
                        socket = null;
                    }
                }

                if (socket != null) {
                    if (isDebug())
                        Log.d("BluetoothComm", "trying to connect...");
                    try {

                        // The timeout is armed just before connect(); one attempt costs at most
                        // about 5 s plus the 2 s pause, so five failing attempts take roughly 35
                        // s.
                        monitorHandler.postDelayed(timeoutTask, 5000); // five
                        // seconds
                        // timeout
                        socket.connect();

                    } catch (IOException e) {
                        if (isDebug())
                            Log.e("BluetoothComm", "IOExceptiom during connect()",
                                    e);

                        try {
                            socket.close();
                        } catch (Exception e1) {
                        }

                        // A failed connect clears socket, so the next attempt starts again from
                        // the first factory.
                        socket = null;
                    } finally {
                        // Removes the pending timeout whether connect succeeded or failed, so it
                        // is not left to close the socket later.
                        monitorHandler.removeCallbacksAndMessages(null);
                    }
                }

                boolean isConnected = socket != null;

                // This pause also runs after the fifth failed attempt, before the loop gives up.
                if (!cancelled && !isConnected) {
                    try {
                        if (isDebug())
                            Log.i("BluetoothComm", "failed to connect - retrying in a short while...");
                        Thread.sleep(2000);
                    } catch (InterruptedException ex) {
                        // ignore
                    }
                }

            } // for .. connection attempts

            // Either cancelled or every attempt failed: the state returns to 0 and the monitor
            // thread is stopped.
            if (cancelled || socket == null) {
                if (isDebug())
                    Log.e("BluetoothComm", "CONNECTION FAILED - giving up");
                closeStreams();
                resetState();
                monitorThread.quit();
                return;
            }

            try {
                // Streams are taken before state 3 is reported, so write2 finds an output stream
                // as soon as it accepts writes.
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();

                if (isDebug())
                    Log.d("BluetoothComm", "connect(): CONNECTED!");

                setState2(3);// 연결에 성공하면 상태를 알린다.

                while (!cancelled) {
                    // A fresh 50-byte buffer for each read, because the array goes to the Handler
                    // as message 2 with the byte count in arg1 and must not be overwritten by the
                    // next read.
                    byte[] buf = new byte[50];
                    int read = inputStream.read(buf);

                    // Frames with 15 at index 4 and 27 at index 5 skip the verbose log; the fixed
                    // buffer size keeps these indexes in range even after a short read.
                    boolean isAck = buf[4] == 15 && buf[5] == 27;
                    if (isDebug() && !isAck)
                        Log.v("BluetoothComm",
                                "Read: " + ByteFormatter.formatPrefix(buf, read));

                    // 수신이 되면 메세지를 보낸다.
                    handler.obtainMessage(2, read,
                            clientId, buf).sendToTarget();

                }

            } catch (Exception ex) {
                // Reached when cancel closes the socket under a blocking read, or on any other
                // read error; the state goes back to 0.
                if (isDebug())
                    Log.e("BluetoothComm", "connection or read failed, we're done: ",
                            ex);

                resetState();

            } finally {
                closeStreams();
                monitorThread.quit();
            }

        }
    }
}
