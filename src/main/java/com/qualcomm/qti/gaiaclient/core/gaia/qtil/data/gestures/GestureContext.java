package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcelable;

import unnamed.BitFlagged;

/**
 * Interface for gesture contexts identified by a bit-flag.
 */
public interface GestureContext extends BitFlagged, Parcelable {
}
