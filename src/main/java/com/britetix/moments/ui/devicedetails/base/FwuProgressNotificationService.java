/*
 * Started and bound service that shows firmware update progress as a foreground notification.
 * start passes in the activity class to reopen, and onStartCommand builds the notification content
 * from the connected device. show, called by the bound activity, moves the service to the
 * foreground and registers a progress listener that refreshes the notification. Any update event,
 * a dismiss call from the activity or removal of the task unregisters the listener and stops the
 * service.
 */
package com.britetix.moments.ui.devicedetails.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.britetix.moments.R;
import com.britetix.moments.app.meta.NotificationValues;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.devices.Device;

public class FwuProgressNotificationService extends Service {
    private static final String ACTIVITY_DESTINATION_CLASS = "ACTIVITY_DESTINATION_CLASS";
    /**
     * Gives the bound activity a direct reference to this instance, which only works when both run
     * in the same process.
     */
    private IBinder binder = new FwuProgressNotificationServiceBinder();
    private NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(this, NotificationValues.INSTANCE.getDEFAULT_CHANNEL());
    @Nullable protected Device device = null;
    private NotificationManager notificationManager;

    class FwuProgressNotificationServiceBinder extends Binder {
        FwuProgressNotificationService getService() {
            return FwuProgressNotificationService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    static public Intent start(Context context, Class<? extends Activity> activityDestination) {
        Intent service = new Intent(context, FwuProgressNotificationService.class);
        // Stored as a serializable extra and read back in onStartCommand to build the tap target.
        service.putExtra(ACTIVITY_DESTINATION_CLASS, activityDestination);
        context.startService(service);
        return service;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        device = HeadsetManager.INSTANCE.getConnectedDevice();
        // With no connected device the builder is left unconfigured and device stays null, so show
        // does nothing.
        if (device != null) {
            Class<? extends Activity> activity = (Class<? extends Activity>) intent.getSerializableExtra(ACTIVITY_DESTINATION_CLASS);

            Intent i = new Intent(this, activity);
            // Tapping the notification opens the activity class given to start;
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request
            // code 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentTitle(
                    getResources().getString(R.string.device_update_notification_title, device.headsetData().getDisplayName()))
                    .setContentText(getResources().getString(R.string.device_update_notification_content))
                    .setSmallIcon(R.drawable.android_app_notification_fw)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(getResources().getString(R.string.device_update_notification_content)))
                    .setContentIntent(pendingIntent);
        }
        // If the system kills the service it restarts it with the same intent, so the activity
        // class is available again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        dismiss();
    }

    public void dismiss() {
        if (device != null) {
            device.removeUpdateProgressListener(updateProgressListener);
        }
        // While an activity is still bound, the service only ends after it unbinds.
        stopSelf();
    }

    public void show() {
        if (device != null) {
            Device.FwuStatus fwuStatus = device.getFirmwareUpdateStatus();
            // An exit reason means the update has already ended, so no notification is posted.
            if (fwuStatus.getExitReason() != null) {
                return;
            }

            // Uses the activity's transform so the notification and the on-screen bar show the
            // same value.
            mBuilder.setProgress(100, AbstractDownloadProgressActivity.transformPercentage(fwuStatus.getProgress()), false);
            startForeground(NotificationValues.INSTANCE.getFWU_PROGRESS_ID(), mBuilder.build());
            device.addUpdateProgressListener(updateProgressListener);
        }
    }

    Device.UpdateProgressListener updateProgressListener = new Device.UpdateProgressListener() {

        @Override
        public void onProgress(int percent) {
            mBuilder.setProgress(100, AbstractDownloadProgressActivity.transformPercentage(percent), false);
            // Posts under the id used by startForeground, replacing the foreground notification in
            // place.
            notificationManager.notify(NotificationValues.INSTANCE.getFWU_PROGRESS_ID(), mBuilder.build());
        }

        @Override
        public void onProgress(Event event) {
            // Any event ends the update, so the listener is removed and the service stops.
            dismiss();
        }
    };
}
