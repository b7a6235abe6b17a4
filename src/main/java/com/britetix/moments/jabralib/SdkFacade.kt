/*
 * Exposes an AudioProfileManager's whole interface by delegating every call to it.
 */
package com.britetix.moments.jabralib

import com.britetix.moments.jabralib.headset.audioprofile.AudioProfileManager

class SdkFacade(audioProfileManager: AudioProfileManager) : AudioProfileManager by audioProfileManager
