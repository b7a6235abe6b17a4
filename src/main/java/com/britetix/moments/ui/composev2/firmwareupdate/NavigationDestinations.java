/*
 * Singleton holder of the single route string FWU_ROUTE, whose value equals its name; the private
 * constructor keeps INSTANCE the only instance.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

public final class NavigationDestinations {
    public static final int $stable = 0;
    public static final String FWU_ROUTE = "FWU_ROUTE";
    public static final NavigationDestinations INSTANCE = new NavigationDestinations();

    private NavigationDestinations() {

    }
}
