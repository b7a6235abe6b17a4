/*
 * Touchpad configurations, each with a numeric code. fromCode maps a code back to its constant,
 * and parcelling goes by constant name rather than by code.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enum that contains all the possible configuration for
 * the Touchpad bud(s).
 */

public enum Touchpad implements Parcelable {
    SINGLE(0x00),
    RIGHT(0x01),
    LEFT(0x02),
    BOTH(0x03);

    private final int code;

    /**
     * Cached copy of values(), so fromCode does not allocate a new array on each call.
     */
    private static final Touchpad[] VALUES = values();

    /**
     * An overridden Parcelable Creator that recreates the Touchpad
     * from its name.
     */
    public static final Parcelable.Creator<Touchpad> CREATOR =
            new Parcelable.Creator<Touchpad>() {
                public Touchpad createFromParcel(final Parcel in) {
                    // valueOf throws IllegalArgumentException if the string names no constant.
                    return Touchpad.valueOf(in.readString());
                }

                public Touchpad[] newArray(final int size) {
                    return new Touchpad[size];
                }
            };

    private Touchpad(final int code) {
        this.code = code;
    }

    /**
     * Linear search over the cached constants; it returns null for any code other than 0 to 3.
     */
    public static Touchpad fromCode(final int value) {
        for (final Touchpad item : VALUES) {
            if (item.code == value) {
                return item;
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the name, not the code, so a parcel reads back only while the constant keeps that
        // name.
        dest.writeString(name());
    }
}
