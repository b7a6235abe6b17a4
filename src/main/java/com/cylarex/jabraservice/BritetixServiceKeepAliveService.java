package com.cylarex.jabraservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.britetix.sdk.impl.util.Logg;

import androidx.lifecycle.LifecycleService;

/**
 * Service that binds to BritetixService to keep it alive.
 */
public abstract class BritetixServiceKeepAliveService extends LifecycleService implements ServiceConnection {
	private static final String TAG = "BritetixServiceKeepAliveService";
	/**
	 * Stays true after onServiceDisconnected, so no second bind is attempted while the original
	 * binding remains.
	 */
	protected boolean mIsBound = false;
	protected Messenger mService = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Not bindable itself. It only holds a binding to BritetixService.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinds only while connected. If the binding exists but the connection dropped, no
		// unbind is done here.
		if ((mService != null) && (mIsBound == true)) {
			Logg.d(TAG, "unBinding");
			// Must use the application context, because bindService was called on it.
			this.getApplicationContext().unbindService(this);
			mIsBound = false;
		}
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		Logg.d(TAG, "onServiceConnected");
		mService = new Messenger(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		Logg.d(TAG, "onServiceDisconnected");
		// The binding itself survives a disconnect, so mIsBound is left unchanged.
		mService = null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Guard against binding again on repeated start commands.
		if (!mIsBound) {
			// Establish a connection with the service
			Intent iServiceIntent = new Intent(this.getApplicationContext(), BritetixService.class);
			// BIND_AUTO_CREATE creates BritetixService if needed and keeps it running while this
			// binding exists.
			mIsBound = this.getApplicationContext().bindService(iServiceIntent, this, Context.BIND_AUTO_CREATE);
			if (!mIsBound) {
				Logg.d(TAG, "bindService failed");
			}
		} else {
			Logg.d(TAG, "already bound to BritetixService");
		}

		// Binding happens first, whatever start mode the subclass returns.
		return onStartCommandResultOverride(intent, flags, startId);
	}
	
	/**
	 * Allow subclass to override result of onStartCommand.
	 * 
	 * @return the return value will be returned by onStartCommand(Intent, int, int)
	 */
    public int onStartCommandResultOverride(Intent intent, int flags, int startId) {
    	        // Defaults to BaseService's result.
    	        return super.onStartCommand(intent, flags, startId);
    }
}
