/*
 * Rebuilds an ActivityRecognitionResult from a Parcel written in the safe-parcel layout, and
 * creates typed arrays for the Parcelable machinery. createFromParcel reads field headers until
 * the data position reaches the end value from C, stores each known field and then builds the
 * result from them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: zero for both times and the int, and
        // null for the list and the bundle.
        long time = 0;
        long elapsedRealtime = 0;
        Bundle bundle = null;
        int detectorInfoId = 0;
        ArrayList arrayList = null;
        int end = SafeParcelReader.C(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // Field ids 1 to 5 pick the target: the DetectedActivity list, two long times, an int
            // and a Bundle. Because each field is matched by id, they can arrive in any order.
            switch (SafeParcelReader.l(header)) {
                case 1:
                    arrayList = SafeParcelReader.j(parcel, header, DetectedActivity.CREATOR);
                    break;
                case 2:
                    time = SafeParcelReader.y(parcel, header);
                    break;
                case 3:
                    elapsedRealtime = SafeParcelReader.y(parcel, header);
                    break;
                case 4:
                    detectorInfoId = SafeParcelReader.v(parcel, header);
                    break;
                case 5:
                    bundle = SafeParcelReader.a(parcel, header);
                    break;
                default:
                    // Any other field id goes to B, so no unknown field is stored.
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ActivityRecognitionResult(arrayList, time, elapsedRealtime, detectorInfoId, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityRecognitionResult[i];
    }
}
