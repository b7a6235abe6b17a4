/*
 * Contract the component implements; Hilt_WhatIsSmartSoundActivity casts to it to inject.
 */
package com.britetix.moments.ui.whatissmartsound;

public interface WhatIsSmartSoundActivity_GeneratedInjector {
  void injectWhatIsSmartSoundActivity(WhatIsSmartSoundActivity whatIsSmartSoundActivity);
}
