/*
 * Lets a caller's Listener receive its callbacks by way of the device's reply dispatcher.
 */
package unnamed;

import android.os.Bundle;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.settings.BritetixDeviceSetting;

import java.util.List;

/**
 * Adapts a Listener so both errors and provided settings are routed through device.replyDispatcher.reply to the
 * wrapped listener.
 */
class SettingsReplyListener implements Listener {

    final Listener delegate;
    final AbstractBritetixDevice device;

    SettingsReplyListener(AbstractBritetixDevice device, Listener listener) {
        this.device = device;
        delegate = listener;
    }

    @Override
    public void onError(BritetixError jabraerror, Bundle bundle)
    {
        // The Bundle is dropped, so only the error reaches the wrapped listener.
        device.replyDispatcher.reply((Listener<?>) delegate, jabraerror);
    }

    @Override
    public void onProvided(Object obj)
    {
        // The untyped callback casts to a list and reuses the typed overload. A value that is not
        // a List raises ClassCastException here.
        onProvided((List<BritetixDeviceSetting>)obj);
    }

    public void onProvided(List<BritetixDeviceSetting> list)
    {
        device.replyDispatcher.reply(delegate, list);
    }
}
