package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcelable;

import unnamed.BitFlagged;

/**
 * Interface for gestures identified by a bit-flag.
 */
public interface Gesture extends BitFlagged, Parcelable {
}
