/*
 * Categories of failure that a device connection can report.
 */
package com.britetix.moments.gaialib.repositories.connection

enum class DeviceConnectionError {
    ManifestNotFound,
    NetworkError,
    NoInternetConnectionError,
    UnknownError,
}
