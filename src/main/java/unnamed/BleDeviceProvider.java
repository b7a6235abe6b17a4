/*
 * Discovers nearby Bluetooth LE devices from their advertisements and keeps a live list of them
 * for a single listener. start() sets running and begins a filtered scan. Each scan result's
 * manufacturer data is parsed and filtered by product id. The result is then timestamped in
 * lastSeen and either added to devices or used to refresh the matching entry, and the listener is
 * notified on additions and real changes. While running, a main-looper timer fires every 10
 * seconds and drops entries whose timestamp has aged out. devices and lastSeen are shared by the
 * scan callback and that timer, and their entries are paired by device id.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;

import com.britetix.jabracollaboration.device.JCBLEDevice;

import java.util.ArrayList;
import java.util.List;

public final class BleDeviceProvider implements Scanner {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Entries are read back as DeviceConfig and matched by getId(). This same list object goes to
     * the listener and is returned by getDevices(), so holders of it see every later add and
     * remove.
     */
    private final List devices;
    /**
     * PendingRequest pairs of device id (first) and the System.currentTimeMillis() of the last
     * sighting (second). New entries are only appended when no pair with that id exists yet.
     */
    private final List lastSeen;
    /**
     * Read only when a scan starts, so changing it takes effect through setFilter(), which
     * restarts a running scan.
     */
    private PlaybackFilter scanMode;
    private boolean running;
    /**
     * Holds one listener; addListener() replaces any earlier one instead of adding to it.
     */
    private Scanner.Listener2 callback;
    private final ScanCallback scanCallback;

    public BleDeviceProvider(Context aContext) {
        super();
        aContext.getClass();
        this.context = aContext;
        this.devices = new ArrayList();
        this.lastSeen = new ArrayList();
        this.scanMode = PlaybackFilter.LOW_POWER;
        // Kept as one instance because stopScan() must hand the scanner the same callback object
        // that started the scan.
        this.scanCallback = new ScanCallback() {
            @Override
            public void onBatchScanResults(List list) {
                super.onBatchScanResults(list);
                Log.d("BritetixCollaboration", "onBatchScanResults:" + list);
            }

            @Override
            public void onScanFailed(int aErrorCode) {
                super.onScanFailed(aErrorCode);
                Log.d("BritetixCollaboration", "onScanFailed: " + aErrorCode);
            }

            @Override
            public void onScanResult(int aCallbackType, ScanResult aResult) {
                super.onScanResult(aCallbackType, aResult);
                // A missing result or scan record falls back to an empty SparseArray, so parse()
                // always receives a non-null array.
                ManufacturerDataParser adapter = ManufacturerDataParser.INSTANCE;
                SparseArray sparseArray = null;
                BluetoothDevice bluetoothDevice = null;
                if (aResult != null) {
                    ScanRecord record = aResult.getScanRecord();
                    sparseArray = record != null ? record.getManufacturerSpecificData() : null;
                }
                if (sparseArray == null) {
                    sparseArray = new SparseArray();
                }
                ManufacturerData data = adapter.parse(sparseArray);
                // Advertisements that parse to null, or that carry no device, are ignored.
                if (data != null) {
                    if (aResult != null) {
                        bluetoothDevice = aResult.getDevice();
                    }
                    if (bluetoothDevice != null) {
                        // Only product ids 12304, 12305 and 12306 get past here; any other id
                        // returns before either list is touched.
                        if (data.getProductId() != 12304 && data.getProductId() != 12305 && data.getProductId() != 12306) {
                            return;
                        }
                        List lastSeenList = lastSeen;
                        boolean found = false;
                        boolean mine = false;
                        if (lastSeenList != null && !lastSeenList.isEmpty()) {
                            for (Object obj : lastSeenList) {
                                PendingRequest req = (PendingRequest) obj;
                                if (((Number) req.getFirst()).longValue() == data.getDeviceId()) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        // A first sighting appends (id, now). Later sightings overwrite the
                        // timestamp in place, and that refresh is what keeps removeStaleDevices()
                        // from dropping a device that is still advertising.
                        if (!found) {
                            lastSeen.add(new PendingRequest(data.getDeviceId(), System.currentTimeMillis()));
                        } else {
                            for (int index = 0; index < lastSeen.size(); index++) {
                                PendingRequest req = (PendingRequest) lastSeen.get(index);
                                if (((Number) req.getFirst()).longValue() == data.getDeviceId()) {
                                    lastSeen.set(index, new PendingRequest(data.getDeviceId(), System.currentTimeMillis()));
                                }
                            }
                        }
                        // mine becomes true when devices already holds an entry with this id,
                        // which decides between adding and updating below.
                        List devicesList = devices;
                        if (devicesList != null && !devicesList.isEmpty()) {
                            for (Object obj : devicesList) {
                                Object device = (DeviceConfig) obj;
                                if (((DeviceConfig) device).getId() == data.getDeviceId()) {
                                    mine = true;
                                    break;
                                }
                            }
                        }
                        if (!mine) {
                            // The new JCBLEDevice is passed the advertised name, address, RSSI,
                            // device id and state, then appended to devices. The listener is
                            // always told about an addition.
                            JCBLEDevice dev = new JCBLEDevice();
                            dev.x(bluetoothDevice.getName());
                            dev.w(bluetoothDevice.getAddress());
                            dev.C(aResult.getRssi());
                            dev.B(data.getDeviceId());
                            dev.A(data.getState());
                            devices.add(dev);
                            Scanner.Listener2 callback = BleDeviceProvider.this.callback;
                            if (callback != null) {
                                callback.onDevicesChanged(devices);
                            }
                        } else {
                            // Finds the existing entry by id. Only JCBLEDevice entries are
                            // updated; a DeviceConfig of another type is left alone and no
                            // notification is sent.
                            Object match = null;
                            for (Object obj : devices) {
                                Object device = (DeviceConfig) obj;
                                if (((DeviceConfig) device).getId() == data.getDeviceId()) {
                                    match = device;
                                    break;
                                }
                            }
                            JCBLEDevice dev = match instanceof JCBLEDevice ? (JCBLEDevice) match : null;
                            if (dev != null) {
                                boolean changed = false;
                                // changed is set when the stored name or address differs from the
                                // advertisement, or when either stored numeric value differs from
                                // the new RSSI or the parsed state.
                                if (!lq5.e(dev.getName(), bluetoothDevice.getName()) ||
                                        !lq5.e(dev.getAddress(), bluetoothDevice.getAddress()) ||
                                        dev.e() != aResult.getRssi() ||
                                        dev.d() != data.getState()) {
                                    changed = true;
                                }
                                // The fresh values are written whether or not anything changed, so
                                // the entry always mirrors the latest advertisement.
                                dev.x(bluetoothDevice.getName());
                                dev.w(bluetoothDevice.getAddress());
                                dev.z(aResult.getRssi());
                                dev.C(aResult.getRssi());
                                dev.A(data.getState());
                                // Notifying only on change keeps repeated identical advertisements
                                // from triggering the listener each time.
                                if (changed) {
                                    Scanner.Listener2 callback = BleDeviceProvider.this.callback;
                                    if (callback != null) {
                                        callback.onDevicesChanged(devices);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * An entry is stale once 10000 ms or more have passed since its last sighting. For example, a
     * device last seen at t=5000 is removed by a tick at t=15000 or later (15000 - 5000 = 10000).
     * Because ticks come 10 s apart, a silent device can stay listed for nearly 20 s. Stale items
     * are collected first so neither list is modified while it is being iterated.
     */
    private final void removeStaleDevices() {
        List staleDevices = new ArrayList();
        for (Object obj : lastSeen) {
            PendingRequest deviceLastSeen = (PendingRequest) obj;
            if (System.currentTimeMillis() - ((Number) deviceLastSeen.getSecond()).longValue() >= 10000L) {
                Object matchedDevice = null;
                for (Object deviceObj : devices) {
                    Object device = deviceObj;
                    if (((DeviceConfig) device).getId() == ((Number) deviceLastSeen.getFirst()).longValue()) {
                        matchedDevice = device;
                        break;
                    }
                }
                DeviceConfig cfg = (DeviceConfig) matchedDevice;
                if (cfg != null) {
                    staleDevices.add(cfg);
                }
            }
        }
        // Counting before removal means the listener hears about it once per tick, and only if at
        // least one device went away.
        int removedCount = staleDevices.size();
        for (Object obj : staleDevices) {
            DeviceConfig staleDevice = (DeviceConfig) obj;
            // The matching lastSeen pair is removed too, so a device that reappears later is
            // treated as new and announced again.
            devices.remove(staleDevice);
            PendingRequest lastSeenDevice = null;
            for (Object seenObj : lastSeen) {
                Object pending = seenObj;
                if (((Number) ((PendingRequest) pending).getFirst()).longValue() == staleDevice.getId()) {
                    lastSeenDevice = (PendingRequest) pending;
                    break;
                }
            }
            if (lastSeenDevice != null) {
                lastSeen.remove(lastSeenDevice);
            }
        }
        if (removedCount > 0) {
            Scanner.Listener2 callback = this.callback;
            if (callback != null) {
                callback.onDevicesChanged(this.devices);
            }
        }
    }

    /**
     * A scan starts only when Bluetooth is available, enabled and fine-location permission is
     * held. Otherwise nothing happens, and no staleness timer is scheduled.
     */
    private final void startScan2() {
        Log.d("BritetixCollaboration", "JCBLEDeviceProvider::scanForDevices()  Thread: " + Thread.currentThread());
        DeviceStateController controller = DeviceStateController.INSTANCE;
        if (controller.isBluetoothAvailable() && controller.isBluetoothEnabled() && controller.hasFineLocationPermission()) {
            ScanSettings scanSettings;
            // The two modes build identical settings except for scan mode and match mode. Both
            // report every match immediately (report delay 0).
            switch (this.scanMode) {
                case LOW_POWER:
                    scanSettings = new ScanSettings.Builder()
                            .setScanMode(0)
                            .setCallbackType(1)
                            .setMatchMode(1)
                            .setNumOfMatches(1)
                            .setReportDelay(0L)
                            .build();
                    break;
                case LOW_LATENCY:
                    scanSettings = new ScanSettings.Builder()
                            .setScanMode(2)
                            .setCallbackType(1)
                            .setMatchMode(2)
                            .setNumOfMatches(1)
                            .setReportDelay(0L)
                            .build();
                    break;
                default:
                    ErrorThrower3.noWhenBranchMatched();
                    return;
            }
            ScanSettings settings = scanSettings;
            List<ScanFilter> filters = new ArrayList<>();
            // With a mask, only the UUID bits set in the mask are compared. Matching therefore
            // depends on the 16 bits set in the mask's first group, and the rest of the UUID is
            // ignored.
            ScanFilter filter = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString("0000feff-0000-1000-8000-00805f9b34fb"), ParcelUuid.fromString("0000ffff-0000-0000-0000-000000000000"))
                    .build();
            filter.getClass();
            filters.add(filter);
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            adapter.getClass();
            // The timer is scheduled right after the scan starts, so staleness checks run only
            // while a scan was actually started.
            adapter.getBluetoothLeScanner().startScan(filters, settings, scanCallback);
            scheduleStop();
        }
    }

    // Every 10 seconds while running, drops devices not seen recently and reschedules itself.
    private final void scheduleStop() {
        // running is checked when each tick fires, not when it is posted. stop() therefore ends
        // the chain at the next tick, and there is no cancellation.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (BleDeviceProvider.this.running) {
                    BleDeviceProvider.this.removeStaleDevices();
                    scheduleStop();
                }
            }
        }, 10000L);
    }

    /**
     * The adapter and LE scanner are null-checked here, since either can be missing. running is
     * left to the caller.
     */
    private final void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    @Override
    public void addListener(Scanner.Listener2 aListener) {
        aListener.getClass();
        callback = aListener;
    }

    @Override
    public void pause() {
        startScan2();
    }

    @Override
    public boolean isScanning() {
        return running;
    }

    @Override
    public List getDevices() {
        return devices;
    }

    @Override
    public Scanner.Listener2 getListener() {
        return callback;
    }

    @Override
    public void release() {
    }

    /**
     * While running, a different mode stops the scan, stores the mode and starts a new scan, and
     * passing the current mode does nothing. While stopped, the mode is only stored for the next
     * start().
     */
    @Override
    public void setFilter(PlaybackFilter filter) {
        filter.getClass();
        if (running) {
            if (scanMode != filter) {
                stopScan();
                scanMode = filter;
                startScan2();
            }
        } else {
            scanMode = filter;
        }
    }

    /**
     * Clears both lists without notifying the listener and without touching an ongoing scan.
     */
    @Override
    public void reset() {
        devices.clear();
        lastSeen.clear();
    }

    @Override
    public void start() {
        // running is set before scanning so that the first timer tick sees it true and keeps
        // rescheduling.
        running = true;
        startScan2();
    }

    @Override
    public void stop() {
        // Clearing running lets the pending timer lapse. devices and lastSeen keep their contents
        // until reset().
        running = false;
        stopScan();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
