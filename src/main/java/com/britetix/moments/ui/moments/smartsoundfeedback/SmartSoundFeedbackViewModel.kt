/*
 * Collects a user's report of which moment and scene the smart sound detection should have picked,
 * plus a free-text comment, and sends it with device details. The scene is picked on another
 * screen: onChangeExpectedSceneClicked hands every Scene value to a callback, and the choice comes
 * back through onExpectedSceneChosen, whose setter refreshes the bound label. On send, the stored
 * debug JSON is parsed and bundled with the chosen values and the phone, headset and app details
 * into one record. That record is handed to the sendEmail callback.
 */
package com.britetix.moments.ui.moments.smartsoundfeedback

import android.os.Build
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.smartsound.TorleliaClassification
import com.britetix.moments.smartsound.momentdetector.HeadsetDetailsDebugData
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugData
import com.britetix.moments.smartsound.momentdetector.PhoneDetailsDebugData
import com.britetix.moments.smartsound.momentdetector.SmartSoundVerificationData
import com.britetix.moments.ui.moments.utils.LifecycleViewModel

class SmartSoundFeedbackViewModel(
    lifecycleOwner: LifecycleOwner,
    private val debugDataJson: String,
    private val openChooseExpectedSceneScreen: (Array<TorleliaClassification.Scene>) -> Unit,
    private val sendEmail: (SmartSoundVerificationData) -> Unit,
    private val finishActivity: () -> Unit
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_smart_sound_feedback

    /**
     * Starts at IN_PRIVATE, and the three click handlers only ever store a non-null value, which
     * the !! on send relies on.
     */
    val expectedMoment = ObservableField(ExpectedMoment.IN_PRIVATE)
    val expectedSceneText = ObservableField("(Not set)")
    val commentText = ObservableField<String>()

    fun closeScreen(view: View) = finishActivity()

    fun onInPrivateClicked(view: View) = expectedMoment.set(ExpectedMoment.IN_PRIVATE)

    fun onInPublicClicked(view: View) = expectedMoment.set(ExpectedMoment.IN_PUBLIC)

    fun onCommuteClicked(view: View) = expectedMoment.set(ExpectedMoment.COMMUTE)

    fun onChangeExpectedSceneClicked(view: View) = openChooseExpectedSceneScreen(
        TorleliaClassification.Scene.values()
    )

    /**
     * Every assignment, including null, rewrites expectedSceneText, so the label shows either the
     * scene name or the placeholder text.
     */
    var expectedScene: TorleliaClassification.Scene? = null
        set(value) {
            field = value
            val expectedSceneValue = value?.torleliaSceneName ?: "(Not set)"
            expectedSceneText.set(expectedSceneValue)
        }

    fun onExpectedSceneChosen(expectedScene: TorleliaClassification.Scene) {
        this.expectedScene = expectedScene
    }

    fun onSendFeedbackClicked(view: View) {
        // Parsed on each send rather than once, so every report is built from the JSON passed in
        // at construction.
        val detectorDebugData = GsonManager.getGson().fromJson(
            debugDataJson,
            MomentDetectorDebugData::class.java
        )
        // An unset scene is sent as an empty name, not as the placeholder text shown on screen.
        val data = SmartSoundVerificationData(
            expectedMoment.get()!!.toMomentId(),
            expectedScene?.torleliaSceneName ?: "",
            commentText.get(),
            PhoneDetailsDebugData(
                getDeviceName(),
                "Android ${Build.VERSION.SDK_INT}"
            ),
            HeadsetDetailsDebugData(
                HeadsetPreferences(MomentsApp.context).lastConnectedHeadsetName,
                HeadsetPreferences(MomentsApp.context)
                    .lastConnectedHeadsetFwVersion,
                HeadsetPreferences(MomentsApp.context)
                    .lastConnectedHeadsetProductId,
                HeadsetPreferences(MomentsApp.context).lastConnectedHeadsetEsn
            ),
            AppInfo.versionName(MomentsApp.context),
            detectorDebugData
        )
        sendEmail(data)
    }

    /**
     * Avoids repeating the brand when the model already starts with it, comparing
     * case-insensitively: manufacturer acme with model acme X1 gives Acme X1, and acme with model
     * X1 also gives Acme X1. capitalize upper-cases only the first character.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model.capitalize()
        } else {
            return manufacturer.capitalize() + " " + model
        }
    }

    enum class ExpectedMoment {
        IN_PRIVATE,
        IN_PUBLIC,
        COMMUTE;

        fun toMomentId() = when (this) {
            IN_PRIVATE -> "moment_in_private"
            IN_PUBLIC -> "moment_in_public"
            COMMUTE -> "moment_commute"
        }
    }
}
