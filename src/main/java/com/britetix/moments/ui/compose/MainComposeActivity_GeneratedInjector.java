/*
 * Lets the activity component inject fields into a MainComposeActivity.
 */
package com.britetix.moments.ui.compose;

public interface MainComposeActivity_GeneratedInjector {
  void injectMainComposeActivity(MainComposeActivity mainComposeActivity);
}
