/*
 * Keeps in-memory marks of what has happened during the current app session and clears them all
 * when the app goes to the background. init must run first, or marks are never cleared.
 */
package com.britetix.moments.app

import com.britetix.moments.app.repo.AppSessionRepo

/**
 * Keeps track of which stuff happened in the current app session
 */
object AppSessionWatcher : AppSessionRepo {
    /**
     * Duplicates are kept; lookups rely on each mark's equals.
     */
    private val marks = mutableListOf<AppSessionRepo.Mark<*>>()

    private fun appVisibilityChange(state: MomentsAppLifecycle.State) {
        when (state) {
            // Nothing to reset here: the list was already emptied when the app went to the
            // background.
            MomentsAppLifecycle.State.FOREGROUND -> {}
            MomentsAppLifecycle.State.BACKGROUND -> marks.clear()
        }
    }

    fun init() {
        MomentsAppLifecycle.addObserver(::appVisibilityChange)
    }

    override fun isMarkInCurrentSession(mark: AppSessionRepo.Mark<*>) = mark in marks

    override fun markInCurrentSession(mark: AppSessionRepo.Mark<*>) {
        marks.add(mark)
    }
}
