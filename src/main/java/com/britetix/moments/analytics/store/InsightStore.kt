package com.britetix.moments.analytics.store

import com.britetix.moments.analytics.Storable
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

import kotlin.reflect.KClass

/**
 * Saves insights and recreates them by class; load gives the passed listener to the insight it
 * returns.
 */
interface InsightStore {
    /**
     * @param clazz Insight class
     * @param listener InsightListener
     * @return old Insight or null if not found
     */
    fun load(
        clazz: KClass<*>,
        listener: InsightListener,
    ): Insight?

    fun store(insight: Storable)
}
