/*
 * Wraps an IBinder and its interface descriptor so subclasses can make Binder calls. A subclass
 * gets a parcel from obtainRequest(), which already holds the interface token, writes its
 * arguments, then passes it to one of the three transact helpers. Each helper recycles the request
 * parcel. Only transactAndReadParcel hands its reply parcel to the caller, who must recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AidlProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    // Sends the given transaction code without waiting for a reply.
    protected final void transactOneway(int transactionCode, Parcel request) throws RemoteException {
        try {
            binder.transact(transactionCode, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Blocking call that returns the reply already past its exception header. On a
     * RuntimeException, including one rethrown by readException, the reply is recycled before
     * rethrowing. The request is recycled in every case.
     */
    protected final Parcel transactAndReadParcel(int transactionCode, Parcel request) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactionCode, request, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                request.recycle();
            }
        } catch (RemoteException e) {
            // RemoteException leaves unchanged through sneakyThrow, so callers can get it even
            // though this method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * The interface token written first lets the receiving side check the descriptor before it
     * reads arguments.
     */
    protected final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Same flow as transactAndReadParcel but discards the reply, so finally recycles both parcels.
     */
    protected final void transactAndReadVoid(int transactionCode, Parcel request) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactionCode, request, reply, 0);
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
