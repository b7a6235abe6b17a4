/*
 * Declares the method a Hilt component implements to inject MyControlsActivity's fields.
 */
package com.britetix.moments.ui.mycontrols;

public interface MyControlsActivity_GeneratedInjector {
    void injectMyControlsActivity(MyControlsActivity myControlsActivity);
}
