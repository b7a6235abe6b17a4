/*
 * Declares the component method that fills PersonalizeHeadsetActivity's injected fields.
 */
package com.britetix.moments.ui.headset;

public interface PersonalizeHeadsetActivity_GeneratedInjector {
  void injectPersonalizeHeadsetActivity(PersonalizeHeadsetActivity personalizeHeadsetActivity);
}
