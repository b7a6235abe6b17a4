/*
 * Records marks of any data type and checks them per current session.
 */
package com.britetix.moments.app.repo

interface AppSessionRepo {
    data class Mark<T>(
        val data: T
    )

    fun markInCurrentSession(mark: Mark<*>)
    fun isMarkInCurrentSession(mark: Mark<*>): Boolean
}
