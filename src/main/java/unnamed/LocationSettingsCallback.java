/*
 * Completes a task from a location-settings result by passing the result's status, a
 * LocationResultCallback wrapping the result, and the held TaskCompletionSource to
 * TaskUtils.setResultOrApiException.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResult;

final class LocationSettingsCallback extends LocationSettingsCallbackBase
{
    final TaskCompletionSource callback;

    LocationSettingsCallback(TaskCompletionSource task)
    {
        callback = task;
    }

    @Override
    public final void onLocationSettingsResult(LocationSettingsResult locationsettingsresult)
    {
        TaskUtils.setResultOrApiException(locationsettingsresult.getStatus(), new LocationResultCallback(locationsettingsresult), callback);
    }
}
