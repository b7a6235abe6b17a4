/*
 * Represents a device to connect to by its name and Bluetooth address, plus a mutable connection
 * state, and can be passed between Android components as a Parcelable. It can be built from raw
 * strings, from a discovery FoundDevice, or from a Parcel through CREATOR. Each path ends in the
 * string constructor, which turns null into an empty string so the getters never return null.
 */
package com.britetix.moments.gaialib.repositories.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.britetix.moments.gaialib.repositories.discovery.FoundDevice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.qualcomm.qti.gaiaclient.core.data.ConnectionState;

public class GaiaDevice implements Parcelable {

    @NotNull
    private final String name;

    @NotNull
    private final String bluetoothAddress;

    @NotNull
    private ConnectionState state = ConnectionState.DISCONNECTED;

    public GaiaDevice(@Nullable String name, @Nullable String bluetoothAddress) {
        super();
        this.name = name == null ? "" : name;
        this.bluetoothAddress = bluetoothAddress == null ? "" : bluetoothAddress;
    }

    public GaiaDevice(@NotNull FoundDevice foundDevice) {
        this(foundDevice.getName(), foundDevice.getBluetoothAddress());
    }

    @Override
    public int describeContents() {
        return 0;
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
    public ConnectionState getState() {
        return state;
    }

    public void setState(@NotNull ConnectionState state) {
        this.state = state;
    }

    @NotNull
    @Override
    public String toString() {
        return "Device{" +
                "name='" + name + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Only the name and address are written, so the state is not carried: a copy read back from a
     * parcel starts as DISCONNECTED.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.bluetoothAddress);
    }

    /**
     * The reads must follow the write order, and Java evaluates arguments left to right, so the
     * first string becomes the name and the second the address.
     */
    protected GaiaDevice(@NotNull Parcel in) {
        this(in.readString(), in.readString());
    }

    public static final Creator<GaiaDevice> CREATOR = new Creator<GaiaDevice>() {
        @Override
        public GaiaDevice createFromParcel(Parcel source) {
            return new GaiaDevice(source);
        }

        @Override
        public GaiaDevice[] newArray(int size) {
            return new GaiaDevice[size];
        }
    };
}
