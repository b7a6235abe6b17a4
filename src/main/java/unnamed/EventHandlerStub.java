/*
 * Decodes incoming binder transactions for the event-handler interface named by the fixed
 * descriptor passed to the base class. Code 1 reads an origin string, a name string, an optional
 * Bundle and a long timestamp in that order and passes them to handleEvent. Code 2 replies with
 * getId(). Any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BaseBinderStub implements EventHandler {

    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            String origin = data.readString();
            String name = data.readString();
            Bundle params = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            // The ParcelHelper check runs only after all four fields have been read, so the reads
            // above must keep the sender's write order.
            ParcelHelper.checkNoDataLeft(data);
            handleEvent(origin, name, params, timestamp);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            int id = getId();
            reply.writeNoException();
            reply.writeInt(id);
        }
        return true;
    }
}
