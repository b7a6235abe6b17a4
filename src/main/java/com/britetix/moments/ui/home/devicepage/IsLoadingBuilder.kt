/*
 * Holds a loading flag that a DSL block sets through setLoading. build returns the flag, which is
 * false by default.
 */
package com.britetix.moments.ui.home.devicepage

@DevicePageItemDsl
class IsLoadingBuilder {
    private var isLoading: Boolean = false

    fun build() = isLoading

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun isLoading() = isLoading

}
