/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel. It reads tagged fields until the
 * parcel position reaches the end value obtained at the start, dispatching on the field number
 * taken from each field's header. Fields absent from the parcel keep their initial null, false or
 * 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel aParcel) {
        int end = SafeParcelReader.C(aParcel);
        RootTelemetryConfiguration telemetryConfiguration = null;
        int[] field4Values = null;
        int[] field6Values = null;
        boolean isDataCollectionEnabled = false;
        boolean isActive = false;
        int maxCharacterForStyle = 0;

        // Each pass consumes one field, so fields may appear in any order; the loop stops once
        // dataPosition() reaches end.
        while (aParcel.dataPosition() < end) {
            int header = SafeParcelReader.t(aParcel);
            // Field 1 is the root configuration, 2 and 3 are the two booleans, 4 and 6 are int
            // arrays, and 5 is an int. Numbers outside 1 to 6 go to the default branch instead of
            // being stored.
            switch (SafeParcelReader.l(header)) {
                case 1:
                    telemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.f(aParcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    isDataCollectionEnabled = SafeParcelReader.m(aParcel, header);
                    break;
                case 3:
                    isActive = SafeParcelReader.m(aParcel, header);
                    break;
                case 4:
                    field4Values = SafeParcelReader.d(aParcel, header);
                    break;
                case 5:
                    maxCharacterForStyle = SafeParcelReader.v(aParcel, header);
                    break;
                case 6:
                    field6Values = SafeParcelReader.d(aParcel, header);
                    break;
                default:
                    SafeParcelReader.B(aParcel, header);
                    break;
            }
        }
        SafeParcelReader.k(aParcel, end);
        // The constructor takes the values in order 1, 2, 3, 4, 5, 6, which is not the field
        // reading order if fields arrive shuffled.
        return new ConnectionTelemetryConfiguration(telemetryConfiguration, isDataCollectionEnabled, isActive, field4Values, maxCharacterForStyle, field6Values);
    }

    @Override
    public final Object[] newArray(int aSize) {
        // The array is typed as ConnectionTelemetryConfiguration and its elements start as null.
        return new ConnectionTelemetryConfiguration[aSize];
    }
}
