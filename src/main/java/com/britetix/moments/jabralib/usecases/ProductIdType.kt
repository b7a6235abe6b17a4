/*
 * Models a product id as Unknown, or as Supported or Unsupported carrying its pid.
 */
package com.britetix.moments.jabralib.usecases

sealed class ProductIdType {
    object Unknown : ProductIdType()
    data class Supported(val pid: Int) : ProductIdType()
    data class Unsupported(val pid: Int) : ProductIdType()
}
