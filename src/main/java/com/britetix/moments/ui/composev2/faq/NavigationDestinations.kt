/*
 * Route strings and argument keys shared by the FAQ navigation graph and its screens.
 */
package com.britetix.moments.ui.composev2.faq

object NavigationDestinations {
    const val PARAM_INITIAL_SEARCH_WORD = "initialSearchWord"
    const val PARAM_ANSWER_ID = "answerId"
    const val FAQ_ROUTE = "FAQ_ROUTE"
    const val ANSWER_ROUTE = "FAQ_ROUTE/{answerId}"
}
