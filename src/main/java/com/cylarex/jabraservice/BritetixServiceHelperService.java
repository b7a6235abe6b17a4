package com.cylarex.jabraservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceCheck;

/**
 * Small service that lets other applications and services bind to it and call
 * isBritetixServiceRunning() to check whether the BritetixService is running.
 */
public class BritetixServiceHelperService extends Service {

    /**
     * Returned from onBind as the IBinder, so binders receive this callback object directly.
     */
    private final ServiceCheck.Callback serviceCheckCallback;

    public BritetixServiceHelperService() {
        super();
        serviceCheckCallback = new ServiceCheck.Callback() {
            @Override
            public boolean isBritetixServiceRunning() {
                // Checks BritetixService specifically, not this helper.
                return BritetixServiceHelperService.this.isServiceRunning(BritetixService.class);
            }
        };
    }

    /**
     * Tests if the given service is currently running.
     *
     * @param serviceClass the class to test
     * @return true if the service is running
     */
    private boolean isServiceRunning(Class serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no limit on the list size. On recent Android releases the list
        // holds only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name only.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                // Returns at the first match. An empty list gives false.
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceCheckCallback;
    }

}
