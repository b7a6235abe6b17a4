/*
 * Base class for Binder client proxies. A subclass gets a request Parcel already headed with the
 * interface token, writes its arguments into it and passes it to transact. transact sends the call
 * with flags 0, rethrows any exception written into the reply, and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxy implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.interfaceDescriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }

    protected final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when the call throws, so a caller must not touch the
            // request parcel after transact.
            parcel.recycle();
            reply.recycle();
        }
    }
}
