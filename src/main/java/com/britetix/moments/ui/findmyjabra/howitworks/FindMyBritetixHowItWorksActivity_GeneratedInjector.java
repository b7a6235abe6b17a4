/*
 * Declares the one method a component uses to fill a FindMyBritetixHowItWorksActivity's fields.
 */
package com.britetix.moments.ui.findmyjabra.howitworks;

public interface FindMyBritetixHowItWorksActivity_GeneratedInjector {
  void injectFindMyBritetixHowItWorksActivity(FindMyBritetixHowItWorksActivity findMyBritetixHowItWorksActivity);
}
