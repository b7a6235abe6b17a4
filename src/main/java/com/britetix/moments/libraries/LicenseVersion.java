/*
 * Lists the license kinds that a Library entry in Libraries can carry.
 */
package com.britetix.moments.libraries;

public enum LicenseVersion {
    APACHE_VERSION_2,
    YAMNET_APACHE_VERSION_2,
    EIGEN_MPL_2_0_NOTICE,
    AMAZON_LICENSE
}
