/*
 * Declares the one method a component uses to fill an EqualizerActivity's fields.
 */
package com.britetix.moments.ui.equalizer;

public interface EqualizerActivity_GeneratedInjector {
  void injectEqualizerActivity(EqualizerActivity equalizerActivity);
}
