/*
 * Remote interface to a map service, where every call may throw RemoteException. It reports a
 * version and hands out factories for maps and street views. It accepts initialization with a
 * wrapped object, either plain, with a mode or with a level, and creates map fragment delegates
 * from map options.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapCreator extends IInterface {
    public abstract int getVersion() throws RemoteException;

    public abstract MapFactoryDelegate getMapFactory() throws RemoteException;

    public abstract StreetViewFactoryDelegate getStreetViewFactory() throws RemoteException;

    public abstract void initialize(ObjectWrapper wrapper) throws RemoteException;

    public abstract void initializeWithMode(ObjectWrapper wrapper, int mode) throws RemoteException;

    public abstract void initializeWithLevel(ObjectWrapper wrapper, int level) throws RemoteException;

    public abstract MapDelegate newMapFragmentDelegate(ObjectWrapper wrapper, GoogleMapOptions options) throws RemoteException;
}
