/*
 * Contract a component implements to fill a LicenseActivity's injected fields.
 */
package com.britetix.moments.ui.licences;

public interface LicenseActivity_GeneratedInjector {
  void injectLicenseActivity(LicenseActivity licenseActivity);
}
