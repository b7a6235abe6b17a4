/*
 * Holds four string resource ids: top and bottom text plus a sheet's title and content.
 */
package com.britetix.moments.ui.ffanc.pages.compose

import androidx.annotation.StringRes

data class ANCLevelTextData(
    @param:StringRes val topText: Int,
    @param:StringRes val bottomText: Int,
    @param:StringRes val sheetTitle: Int,
    @param:StringRes val sheetContent: Int,
)
