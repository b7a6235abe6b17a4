/*
 * Creates FindMyBritetixManager objects for Dagger from a Context and a HeadsetRepo. Unlike the
 * module factories, newInstance calls the constructor directly, with no null check. get() fetches
 * both inputs from their providers before each construction.
 */
package com.britetix.moments.findmyjabra;

import android.content.Context;

import com.britetix.moments.headset.HeadsetRepo;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FindMyBritetixManager, so callers never share one through this factory.
 */
public final class FindMyBritetixManager_Factory implements Factory {
    /**
     * Must yield an android Context, the type get() casts to.
     */
    private final Provider contextProvider;
    /**
     * Must yield a HeadsetRepo; any other type fails the cast in get().
     */
    private final Provider headsetRepoProvider;

    private FindMyBritetixManager_Factory(Provider contextProvider, Provider headsetRepoProvider) {
        this.contextProvider = contextProvider;
        this.headsetRepoProvider = headsetRepoProvider;
    }

    public static FindMyBritetixManager_Factory create(Provider contextProvider, Provider headsetRepoProvider) {
        return new FindMyBritetixManager_Factory(contextProvider, headsetRepoProvider);
    }

    public static FindMyBritetixManager newInstance(Context context, HeadsetRepo repo) {
        return new FindMyBritetixManager(context, repo);
    }

    @Override
    public FindMyBritetixManager get() {
        // The Context is fetched first, then the repo; a wrong type from either throws
        // ClassCastException before the constructor runs.
        return newInstance((Context) contextProvider.get(),
                (HeadsetRepo) headsetRepoProvider.get());
    }
}
