/*
 * Declares one suspending operation that maps a profile id and its audiograms to a
 * PersonalizedAudioSpec, delivered through the Continuation or returned directly.
 */
package com.britetix.moments.mysoundlib.audio;

import kotlin.coroutines.Continuation;

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy;

public interface AudioMagicBox {
    public Object computePersonalizedAudioSpec(
        int profileId,
        BptaApiProxy.Audiogram[] audiograms,
        Continuation<? super PersonalizedAudioSpec> continuation);
}
