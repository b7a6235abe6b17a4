/*
 * Wraps a NavHostController in two lambdas, so FAQ screens can go back or open an answer without
 * holding the controller themselves.
 */
package com.britetix.moments.ui.composev2.faq

import android.net.Uri
import androidx.navigation.NavHostController
import com.britetix.moments.supportservice.UserFaq
import com.britetix.moments.ui.composev2.faq.NavigationDestinations.ANSWER_ROUTE
import com.britetix.moments.ui.composev2.faq.NavigationDestinations.PARAM_ANSWER_ID

class NavigationActions(navController: NavHostController) {

    companion object {
        private fun navigateBack(navController: NavHostController) {
            navController.previousBackStackEntry?.savedStateHandle
            navController.navigateUp()
        }

        private fun navigateToAnswerScreen(navController: NavHostController, userFaq: UserFaq) {
            // The answer text itself becomes the route argument. It is URI-encoded so that
            // characters such as "/" cannot break route matching, for example "Yes/No" becomes
            // "Yes%2FNo".
            val encodedAnswer = Uri.encode(userFaq.answer)
            navController.navigate(ANSWER_ROUTE.replace("{$PARAM_ANSWER_ID}", encodedAnswer))
        }
    }

    val navigateToAnswer: (UserFaq) -> Unit = { navigateToAnswerScreen(navController, it) }
    val navigateUp: () -> Unit = { navigateBack(navController) }
}
