/*
 * Defines the binder contract for asking whether the headset service is running, together with its
 * receiving stub. A concrete Callback subclass supplies the answer, and onTransact unpacks the
 * call and writes the reply. The stub attaches itself under DESCRIPTOR, so a caller in the same
 * process gets the object back directly.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of BritetixServiceHelperService: another app asks whether this app's
 * headset service runs (transaction 1, answered with an int 0/1).
 */
public interface ServiceCheck extends IInterface {
    boolean isBritetixServiceRunning() throws RemoteException;

    abstract class Callback extends Binder implements ServiceCheck {
        static final String DESCRIPTOR = "com.cylarex.jabraservice.IBritetixServiceHelper";

        protected Callback() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // FIRST_CALL_TRANSACTION is transaction 1. Other codes, including Binder's own
            // interface and ping queries, go to the default handling.
            if (code == FIRST_CALL_TRANSACTION) {
                // Rejects a parcel written for another interface token before the check runs.
                data.enforceInterface(DESCRIPTOR);
                boolean running = isBritetixServiceRunning();
                // The no-exception marker must come before the int, because a standard proxy reads
                // it first.
                reply.writeNoException();
                reply.writeInt(running ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
