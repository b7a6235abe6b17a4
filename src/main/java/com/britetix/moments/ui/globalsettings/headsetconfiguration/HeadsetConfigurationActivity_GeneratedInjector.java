/*
 * Declares the component method that fills HeadsetConfigurationActivity's injected fields.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration;

public interface HeadsetConfigurationActivity_GeneratedInjector {
  void injectHeadsetConfigurationActivity(HeadsetConfigurationActivity headsetConfigurationActivity);
}
