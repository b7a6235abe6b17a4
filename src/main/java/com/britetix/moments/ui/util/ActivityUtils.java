/*
 * Wraps fragment transactions: addFragmentToActivity checks both arguments for null, then adds the
 * fragment into the container view id and commits. show makes an already added fragment visible in
 * its own committed transaction.
 */
package com.britetix.moments.ui.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * Throws a bare NullPointerException for null, otherwise hands the reference back unchanged.
     */
    private static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void show(@NonNull FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .show(fragment)
                .commit();
    }
}
