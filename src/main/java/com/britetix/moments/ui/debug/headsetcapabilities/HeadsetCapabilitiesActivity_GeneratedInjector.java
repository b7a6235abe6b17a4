/*
 * Declares the method that fills a HeadsetCapabilitiesActivity's fields, which
 * Hilt_HeadsetCapabilitiesActivity calls on its component.
 */
package com.britetix.moments.ui.debug.headsetcapabilities;

public interface HeadsetCapabilitiesActivity_GeneratedInjector {
  void injectHeadsetCapabilitiesActivity(HeadsetCapabilitiesActivity headsetCapabilitiesActivity);
}
