/*
 * Declares the call that injects members into a PreSelectAlexaActivity instance.
 */
package com.britetix.moments.ui.settings.voiceassistant;

public interface PreSelectAlexaActivity_GeneratedInjector {
  void injectPreSelectAlexaActivity(PreSelectAlexaActivity preSelectAlexaActivity);
}
