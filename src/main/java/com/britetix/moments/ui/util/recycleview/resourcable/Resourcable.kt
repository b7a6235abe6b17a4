/*
 * Lets a list item supply the id its bound row view takes.
 */
package com.britetix.moments.ui.util.recycleview.resourcable

interface Resourcable {
    val resourceId: Int
}
