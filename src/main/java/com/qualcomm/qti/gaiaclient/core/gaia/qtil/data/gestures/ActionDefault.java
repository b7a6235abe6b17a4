/*
 * Action for an ID that has no named constant, stored as a byte offset and bit index and parcelled
 * as its single combined ID.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Generic {@link Action} which gets its data dynamically.
 * {@see QTILActions}
 */
public class ActionDefault extends GestureIdBase implements Action {
    /**
     * Takes the offsets directly; the parser's action spec builds items this way from the bit
     * positions it finds.
     */
    ActionDefault(final int byteValue, final int intValue) {
        super(byteValue, intValue);
    }

    public ActionDefault(final int id) {
        // Splits an ID into byte and bit: id 19 gives byte 2 and bit 3, which the base recombines
        // to 19.
        super(id / 8, id % 8);
    }
    /**
     * An overridden Parcelable Creator that recreates the Action from its ID.
     */
    public static final Parcelable.Creator<ActionDefault> CREATOR =
            new Parcelable.Creator<ActionDefault>() {
                public ActionDefault createFromParcel(final Parcel in) {
                    // Reads back the single int written by writeToParcel, so the offsets are
                    // rebuilt from the ID.
                    return new ActionDefault(in.readInt());
                }

                public ActionDefault[] newArray(final int size) {
                    return new ActionDefault[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(getId());
    }
}
