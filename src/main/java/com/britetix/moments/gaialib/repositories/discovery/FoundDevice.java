/*
 * Holds one device reported by discovery, with its name, Bluetooth address and DeviceType all
 * fixed at construction. GaiaDevice copies the name and address from it when it builds a
 * connection target.
 */
package com.britetix.moments.gaialib.repositories.discovery;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DeviceType;
import android.bluetooth.le.ScanResult;

public class FoundDevice {

    @NotNull
    private final String name;

    @NotNull
    private final String bluetoothAddress;

    @NotNull
    private final DeviceType type;

    /**
     * A null name or address becomes an empty string, so the getters and toString never yield
     * null; type is stored as given.
     */
    public FoundDevice(@Nullable String name,
                       @Nullable String bluetoothAddress,
                       @NotNull DeviceType type) {
        super();
        this.name = name == null ? "" : name;
        this.bluetoothAddress = bluetoothAddress == null ? "" : bluetoothAddress;
        this.type = type;
    }

    public FoundDevice(ScanResult scanResult) {
        throw null;
    }

    @NotNull
    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public DeviceType getType() {
        return type;
    }

    @NotNull
    @Override
    public String toString() {
        return "Device{" +
                "name='" + name + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                ", type=" + type +
                '}';
    }
}
