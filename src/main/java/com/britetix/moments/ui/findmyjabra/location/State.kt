/*
 * Two plain states, ACTIVE or ERROR, with no data attached.
 */
package com.britetix.moments.ui.findmyjabra.location

enum class State {
    ACTIVE,
    ERROR,
}
