/*
 * Lets Hilt_HomeActivity.inject hand the activity to its component for injection.
 */
package com.britetix.moments.ui.home;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
