package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcelable;

import unnamed.BitFlagged;

public interface Action extends BitFlagged, Parcelable {
    /**
     * Returns the 8-bit mask associated to this bit-flag.
     *
     * @return The mask associated to this bit-flag.
     */
    @Override
    default int getMask() {
        // The % binds before the <<, so the result is the bit within its byte: id 11 gives 1 << 3
        // = 8.
        return 1 << getId() % 8;
    }

    @Override
    int getId();
}
