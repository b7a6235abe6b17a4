/*
 * Contract a component implements to fill a RenamingHeadsetActivity's injected fields.
 */
package com.britetix.moments.ui.renamingheadset;

public interface RenamingHeadsetActivity_GeneratedInjector {
  void injectRenamingHeadsetActivity(RenamingHeadsetActivity renamingHeadsetActivity);
}
