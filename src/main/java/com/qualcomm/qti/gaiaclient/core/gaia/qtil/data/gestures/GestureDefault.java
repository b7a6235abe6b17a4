/*
 * Gesture for an ID that has no named constant, stored as a byte offset and bit index and
 * parcelled as its single combined ID.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Generic {@link Gesture} which gets its data dynamically.
 * {@see QTILGestures}
 */
public class GestureDefault extends GestureIdBase
        implements Gesture {
    private Set items = new LinkedHashSet<>();
    /**
     * Takes the offsets directly; the parser's gesture spec creates items this way for set bits
     * past the known range.
     */
    GestureDefault(final int byteValue, final int intValue) {
        super(byteValue, intValue);
    }

    public GestureDefault(final int id) {
        // Example: id 13 gives byte 1 and bit 5, and the base recombines them to 13.
        super(id / 8, id % 8);
    }
    /**
     * An overridden Parcelable Creator that recreates the Gesture from its ID.
     */
    public static final Parcelable.Creator<GestureDefault> CREATOR =
            new Parcelable.Creator<GestureDefault>() {
                public GestureDefault createFromParcel(final Parcel in) {
                    // Reads back the single int written by writeToParcel and splits it into
                    // offsets again.
                    return new GestureDefault(in.readInt());
                }

                public GestureDefault[] newArray(final int size) {
                    return new GestureDefault[size];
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
