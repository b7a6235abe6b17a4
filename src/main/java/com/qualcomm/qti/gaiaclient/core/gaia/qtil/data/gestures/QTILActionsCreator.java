package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An overridden Parcelable Creator that recreates the {@link QTILActions} from its name.
 */
class QTILActionsCreator implements Parcelable.Creator {
    @Override
    public QTILActions createFromParcel(final Parcel source) {
        // Enum.valueOf throws IllegalArgumentException for a name that no constant has.
        return QTILActions.valueOf(source.readString());
    }

    @Override
    public QTILActions[] newArray(final int size) {
        return new QTILActions[size];
    }
}
