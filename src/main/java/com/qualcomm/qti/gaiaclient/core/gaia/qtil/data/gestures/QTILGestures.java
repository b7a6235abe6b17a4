/*
 * Assigns each known gesture a fixed id and resolves ids by a linear search in fromId. A constant
 * is parcelled as its name, so createFromParcel can restore it with valueOf.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gestures the library knows by name. An id is byte offset * 8 + bit index in the bit field the
 * headset sends; ids after the last entry are read as GestureDefault.
 */
public enum QTILGestures implements Gesture {
    TAP(0),
    SWIPE_UP(1),
    SWIPE_DOWN(2),
    TAP_AND_SWIPE_UP(3),
    TAP_AND_SWIPE_DOWN(4),
    DOUBLE_TAP(5),
    LONG_PRESS(6);

    /**
     * Taken once, since values() returns a new array on each call.
     */
    private static final QTILGestures[] VALUES = values();

    public static final Parcelable.Creator<QTILGestures> CREATOR = new Parcelable.Creator<QTILGestures>() {
        public QTILGestures createFromParcel(final Parcel in) {
            // valueOf throws IllegalArgumentException for a name with no constant.
            return QTILGestures.valueOf(in.readString());
        }

        public QTILGestures[] newArray(final int size) {
            return new QTILGestures[size];
        }
    };

    private final int id;

    QTILGestures(final int id) {
        this.id = id;
    }

    public static QTILGestures fromId(final int id) {
        for (final QTILGestures item : VALUES) {
            if (item.id == id) {
                return item;
            }
        }
        // An unknown id gives null, not an exception.
        return null;
    }

    public static int getLastOffset() {
        // LONG_PRESS, id 6, is last: offset 6 / 8 = 0 and bit 6 % 8 = 6, so every known gesture
        // lies in the first byte.
        return VALUES[VALUES.length - 1].getOffset();
    }

    public static int getLastBitIndex() {
        return VALUES[VALUES.length - 1].getBitIndex();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getOffset() {
        return id / 8;
    }

    @Override
    public int getBitIndex() {
        return id % 8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name());
    }
}
