/*
 * Declares the call that injects a SoftwareVersionInfoActivity's members.
 */
package com.britetix.moments.ui.softwareversion;

public interface SoftwareVersionInfoActivity_GeneratedInjector {
  void injectSoftwareVersionInfoActivity(SoftwareVersionInfoActivity softwareVersionInfoActivity);
}
