package com.britetix.moments.ui.notificationpermission

import com.britetix.moments.ui.composev2.base.BaseActivityV2

/**
 * Compose activity base; the platform recreates it when the app language changes, so screens
 * read their strings anew.
 */
abstract class AActivityRecreatingOnLanguageChange : BaseActivityV2()
