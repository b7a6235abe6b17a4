/*
 * Client proxy for the sign-in binder interface named by the descriptor string. Each call writes
 * the callbacks binder and then the sign-in options into a request parcel. It then sends the
 * parcel under its own transaction code: 102 for signIn and 103 for signOut.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends ServiceProxy implements IInterface {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void signIn(SignInCallbacks callbacks,
                             GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The write order, callbacks then options, has to match the order in which the remote side
        // reads the parcel.
        ParcelWriter.writeInterface(newRequestParcel, callbacks);
        ParcelWriter.writeParcelable(newRequestParcel, googleSignInOptions);
        transact(102, newRequestParcel);
    }

    public final void signOut(SignInCallbacks callbacks,
                              GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelWriter.writeInterface(newRequestParcel, callbacks);
        ParcelWriter.writeParcelable(newRequestParcel, googleSignInOptions);
        transact(103, newRequestParcel);
    }
}
