/*
 * Hosts the FAQ navigation in an Activity. An Intent built by getIntent carries a
 * pop-on-disconnect flag and an optional search word, and extractIntentData copies them into
 * fields. onCreate then passes those fields to FaqNavigation inside SoundPlusTheme, with back
 * handled by closeScreen.
 */
package com.britetix.moments.ui.composev2.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FaqActivity : Hilt_FaqActivity() {

    private var initialSearchWord: String? = null

    override fun extractIntentData(intent: Intent) {
        // The key string must match the one getIntent writes, and an absent extra reads as false.
        popOnDisconnect = intent.getBooleanExtra("POP_ON_DISCONNECT", false)
        initialSearchWord = intent.getStringExtra(INITIAL_SEARCH_WORD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                FaqNavigation(
                    navController = navController,
                    popOnDisconnect = popOnDisconnect,
                    initialSearchWord = initialSearchWord,
                    onBack = { closeScreen() },
                )
            }
        }
    }

    companion object {

        const val INITIAL_SEARCH_WORD = "initial_search_word"

        fun getIntent(
            context: Context,
            popOnDisconnect: Boolean,
            initialSearchWord: String?,
        ): Intent {
            return Intent(context, FaqActivity::class.java).apply {
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
                initialSearchWord?.let {
                    // The search word is added only when it is non-null, so for a missing word
                    // extractIntentData reads null rather than an empty string.
                    putExtra(INITIAL_SEARCH_WORD, it)
                }
            }
        }
    }
}
