/*
 * Declares the one method a component uses to fill a FindMyBritetixActivity's fields.
 */
package com.britetix.moments.ui.findmyjabra;

public interface FindMyBritetixActivity_GeneratedInjector {
  void injectFindMyBritetixActivity(FindMyBritetixActivity findMyBritetixActivity);
}
