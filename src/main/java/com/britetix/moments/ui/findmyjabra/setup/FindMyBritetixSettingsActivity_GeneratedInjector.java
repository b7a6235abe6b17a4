/*
 * Declares the one method a component uses to fill a FindMyBritetixSettingsActivity's fields.
 */
package com.britetix.moments.ui.findmyjabra.setup;

public interface FindMyBritetixSettingsActivity_GeneratedInjector {
  void injectFindMyBritetixSettingsActivity(FindMyBritetixSettingsActivity findMyBritetixSettingsActivity);
}
