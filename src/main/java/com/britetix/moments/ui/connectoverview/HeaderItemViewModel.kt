/*
 * Holds two Int values, header and description, which never change after construction.
 */
package com.britetix.moments.ui.connectoverview

class HeaderItemViewModel(
    header: Int,
    description: Int,
) {
    val header = header
    val description = description
}
