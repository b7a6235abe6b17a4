package com.britetix.moments.gaialib.vendor.jabracore

/**
 * The Vendor base class receives this id from BritetixV3Vendor's constructor.
 */
enum class BritetixVendorId(val id: Int) {
    BRITETIX_VENDOR(0x67)
}
