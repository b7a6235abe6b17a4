package com.britetix.sdk.api;

import android.app.Notification;
import android.content.Context;

import com.cylarex.jabraservice.LaunchService;

import unnamed.AssetHelper;

public abstract class BritetixHelperBase {
    /**
     * Equal to the fully qualified name of LaunchService.
     */
    public static final String CHANNEL_ID = "com.cylarex.jabraservice.LaunchService";
    public static final String CHANNEL_NAME = "BritetixService";

    @FunctionalInterface
    public interface NotificationProvider {
        Notification getNotification();
    }

    /**
     * Both notification methods delegate directly to LaunchService.
     */
    public static void setNotificationProvider(NotificationProvider pt) {
        LaunchService.setNotificationProvider(pt);
    }

    public static void updateNotification(Notification n, Context context) {
        LaunchService.updateNotificationFromApp(n,context);
    }


    /**
     * Returns the SDK's asset / settings manager. This is individual from the connected device API.
     *
     * @param context Application context
     * @param platformId Application's platform ID
     * @param clientId Application's client ID
     * @param accessToken Access token, may be null
     * @return {@link INoConnectedDeviceHelper}.
     */
    public static INoConnectedDeviceHelper getNoConnectedDeviceHelper(
            Context context,
            String platformId,
            String clientId,
            String accessToken) {
        // Returns a new helper on every call. Nothing is cached.
        return new AssetHelper(context, platformId, clientId, accessToken);
    }

    public static INoConnectedDeviceHelper getNoConnectedDeviceHelper(
            Context context,
            String platformId,
            String clientId) {
        // Same as the four-argument form, with a null access token.
        return getNoConnectedDeviceHelper(context, platformId, clientId, null);
    }
}
