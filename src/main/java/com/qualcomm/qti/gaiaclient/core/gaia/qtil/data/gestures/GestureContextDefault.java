/*
 * Gesture context for an ID that has no named constant, stored as a byte offset and bit index and
 * parcelled as its single combined ID, from which the Creator rebuilds it.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Generic {@link GestureContext} which gets its data dynamically.
 * {@see QTILGestureContexts}
 */
public class GestureContextDefault extends GestureIdBase
        implements GestureContext {
    private Set items = new LinkedHashSet<>();
    /**
     * Takes the offsets directly; the parser's context spec creates items this way for bits found
     * past the known range.
     */
    GestureContextDefault(final int byteValue, final int intValue) {
        super(byteValue, intValue);
    }

    public GestureContextDefault(final int id) {
        // Example: id 10 gives byte 1 and bit 2, and the base recombines them to 1 × 8 + 2 = 10.
        super(id / 8, id % 8);
    }
    /**
     * An overridden Parcelable Creator that recreates the GestureContext from its ID.
     */
    public static final Parcelable.Creator<GestureContextDefault> CREATOR =
            new Parcelable.Creator<GestureContextDefault>() {
                public GestureContextDefault createFromParcel(final Parcel in) {
                    // Reads back only the int written by writeToParcel, so the offsets are rebuilt
                    // by splitting the ID.
                    return new GestureContextDefault(in.readInt());
                }

                public GestureContextDefault[] newArray(final int size) {
                    return new GestureContextDefault[size];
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
