/*
 * Gives each known headset action a fixed id and finds a constant from an id by a linear search.
 * It also reports the offset and bit of the last declared constant, which marks the end of the
 * known range.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The actions the library knows by name. An id is byte offset * 8 + bit index in the bit field the
 * headset sends; ids after the last entry are read as ActionDefault.
 */
public enum QTILActions implements Action {
    PLAY_PAUSE_TOGGLE(0),
    PLAY(1),
    PAUSE(2),
    STOP(3),
    NEXT_TRACK(4),
    PREVIOUS_TRACK(5),
    VOLUME_UP(6),
    VOLUME_DOWN(7),
    ACCEPT_CALL(8),
    REJECT_CALL(9),
    HANG_UP_CALL(10),
    MUTE_TOGGLE(11),
    VOICE_ASSISTANT(12),
    ANC_TOGGLE(13);

    /**
     * values() returns a fresh copy on every call, so it is taken once here.
     */
    private static final QTILActions[] VALUES = values();

    public static final Parcelable.Creator<QTILActions> CREATOR = new QTILActionsCreator();

    private final int id;

    QTILActions(final int id) {
        this.id = id;
    }

    public static QTILActions fromId(final int id) {
        for (final QTILActions item : VALUES) {
            if (item.id == id) {
                return item;
            }
        }
        // An id with no constant returns null rather than throwing.
        return null;
    }

    public static int getLastOffset() {
        // Relies on the last declared constant having the highest id: ANC_TOGGLE is 13, which
        // gives offset 1 here and bit 5 from getLastBitIndex.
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
