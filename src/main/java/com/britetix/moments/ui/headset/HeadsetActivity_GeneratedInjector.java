/*
 * Declares the component method that fills HeadsetActivity's injected fields.
 */
package com.britetix.moments.ui.headset;

public interface HeadsetActivity_GeneratedInjector {
  void injectHeadsetActivity(HeadsetActivity headsetActivity);
}
