/*
 * Declares the method a Hilt component implements to inject MySoundActivity's fields.
 */
package com.britetix.moments.ui.mysound;

public interface MySoundActivity_GeneratedInjector {
    void injectMySoundActivity(MySoundActivity mySoundActivity);
}
