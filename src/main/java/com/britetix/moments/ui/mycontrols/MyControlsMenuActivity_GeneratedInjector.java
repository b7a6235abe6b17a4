/*
 * Declares the method a Hilt component implements to fill MyControlsMenuActivity's injected
 * fields.
 */
package com.britetix.moments.ui.mycontrols;

public interface MyControlsMenuActivity_GeneratedInjector {
    void injectMyControlsMenuActivity(MyControlsMenuActivity myControlsMenuActivity);
}
