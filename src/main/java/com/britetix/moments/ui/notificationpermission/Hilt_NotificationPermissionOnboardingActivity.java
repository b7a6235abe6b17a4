package com.britetix.moments.ui.notificationpermission;

import android.content.Context;

import unnamed.ActivityUnwrapper;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;

/**
 * Reuses the parent's component and saved-state handling; only injection targets the onboarding
 * type.
 */
public abstract class Hilt_NotificationPermissionOnboardingActivity extends NotificationPermissionActivity {
    private boolean injected = false;

    Hilt_NotificationPermissionOnboardingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Both constructors' listeners dispatch here, so it is reached twice; the flag keeps injection
     * to one.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationPermissionOnboardingActivity_GeneratedInjector) ((GeneratedComponentHolder) ActivityUnwrapper.unwrap(this)).generatedComponent()).injectNotificationPermissionOnboardingActivity((NotificationPermissionOnboardingActivity) ActivityUnwrapper.unwrap(this));
        }
    }
}
