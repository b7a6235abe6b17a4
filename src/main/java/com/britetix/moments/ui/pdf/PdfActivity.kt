/*
 * Screen that shows a PDF file. getIntent puts the file path and the pop-on-disconnect flag into
 * the intent, extractIntentData reads the path back into file, and the lazily built PdfViewModel
 * takes that path together with the activity's headsetRepo and popOnDisconnect.
 */
package com.britetix.moments.ui.pdf

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.headset.BaseMenuComponent

class PdfActivity : Hilt_PdfActivity() {

    companion object {
        private const val FILE_KEY = "FILE_KEY"

        fun getIntent(context: Context, file: String, popOnDisconnect: Boolean): Intent {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra(FILE_KEY, file)
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }

        private fun createViewModel(activity: PdfActivity) =
            activity.run {
                PdfViewModel(
                    file = file,
                    lifecycleOwner = activity,
                    baseMenuComponent = BaseMenuComponent(HeadsetManager.deviceProvider),
                    popOnDisconnect = popOnDisconnect,
                    context = activity,
                    repo = headsetRepo,
                    listener = activity
                )
            }
    }

    lateinit var file: String

    /**
     * Built on first access, which has to come after extractIntentData, because createViewModel
     * reads the lateinit file and throws if it has not been set yet.
     */
    override val viewModel: PdfViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        super.extractIntentData(intent)
        // A String extra is Serializable, so getSerializable returns the stored path. If the
        // extras or FILE_KEY are missing, the null result cannot be cast to String and the cast
        // throws.
        file = intent.extras?.getSerializable(FILE_KEY) as String
    }
}
