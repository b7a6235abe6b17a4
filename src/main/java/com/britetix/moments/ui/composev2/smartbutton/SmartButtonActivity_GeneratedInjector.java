/*
 * Declares the single method the activity component uses to inject SmartButtonActivity.
 */
package com.britetix.moments.ui.composev2.smartbutton;

public interface SmartButtonActivity_GeneratedInjector {
    void injectSmartButtonActivity(SmartButtonActivity smartButtonActivity);
}
