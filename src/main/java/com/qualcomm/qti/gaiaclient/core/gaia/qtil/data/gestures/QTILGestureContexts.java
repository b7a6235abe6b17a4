/*
 * Assigns each known gesture context a fixed id and finds a constant from an id by linear search.
 * A constant is sent through a Parcel as its name and read back with valueOf.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gesture contexts the library knows by name. An id is byte offset * 8 + bit index in the bit field the
 * headset sends; ids after the last entry are read as GestureContextDefault.
 */
public enum QTILGestureContexts implements GestureContext {
    PASSTHROUGH(0),
    GLOBAL(1),
    IDLE(2),
    MEDIA_PLAYER_STREAMING(3),
    MEDIA_PLAYER_IDLE(4),
    CALL_IN_PROGRESS(5),
    INCOMING_CALL(6),
    OUTGOING_CALL(7),
    CALL_HELD(8);

    /**
     * Cached once, because values() copies the array on each call.
     */
    private static final QTILGestureContexts[] VALUES = values();

    public static final Parcelable.Creator<QTILGestureContexts> CREATOR = new Parcelable.Creator<QTILGestureContexts>() {
        public QTILGestureContexts createFromParcel(final Parcel in) {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, and a
            // null string makes it throw NullPointerException.
            return QTILGestureContexts.valueOf(in.readString());
        }

        public QTILGestureContexts[] newArray(final int size) {
            return new QTILGestureContexts[size];
        }
    };

    private final int id;

    QTILGestureContexts(final int id) {
        this.id = id;
    }

    public static QTILGestureContexts fromId(final int id) {
        for (final QTILGestureContexts item : VALUES) {
            if (item.id == id) {
                return item;
            }
        }
        // An id with no constant gives null.
        return null;
    }

    public static int getLastOffset() {
        // The last declared constant, CALL_HELD with id 8, gives offset 8 / 8 = 1 and bit 8 % 8 =
        // 0, so the known contexts end at the first bit of the second byte.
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
