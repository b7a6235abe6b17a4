/*
 * Read-write store for a version check response and a supported products list.
 */
package com.britetix.moments.jclient

import unnamed.SupportedProduct
import unnamed.VersionCheckResponse

interface JClientRepo {
    var versionCheckResponse: VersionCheckResponse?
    var supportedProducts: List<SupportedProduct>?
}
