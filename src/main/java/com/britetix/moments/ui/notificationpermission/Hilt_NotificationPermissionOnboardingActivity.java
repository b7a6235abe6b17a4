/*
 * Makes NotificationPermissionOnboardingActivity injectable by reusing the parent's Hilt setup,
 * which already owns the component manager. The parent's constructor and this one each register a
 * listener that calls inject(). Both calls reach this override, and its flag makes the second call
 * do nothing.
 */
package com.britetix.moments.ui.notificationpermission;

import android.content.Context;

import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NotificationPermissionOnboardingActivity extends NotificationPermissionActivity {
    private boolean injected = false;

    Hilt_NotificationPermissionOnboardingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Reaches the parent's generatedComponent() through the holder interface, because this
            // class keeps no manager of its own.
            injected = true;
            ((NotificationPermissionOnboardingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationPermissionOnboardingActivity((NotificationPermissionOnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
