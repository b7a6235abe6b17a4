/*
 * Holds the feedback form state for data binding and turns it into a SmartSoundVerificationData
 * when the user sends. Button handlers update the observable expected moment, scene and comment.
 * The scene picker and email sending are delegated to callbacks supplied by the owning screen,
 * which reports the chosen scene back through onExpectedSceneChosen. onSendFeedbackClicked then
 * parses the detector JSON, adds phone, headset and app details, and passes the result to
 * sendEmail.
 */
package com.britetix.moments.ui.smartsoundfeedback

import android.os.Build
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.smartsound.TorleliaClassification
import com.britetix.moments.smartsound.momentdetector.HeadsetDetailsDebugData
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugData
import com.britetix.moments.smartsound.momentdetector.PhoneDetailsDebugData
import com.britetix.moments.smartsound.momentdetector.SmartSoundVerificationData
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.GsonManager
import java.util.Locale

class SmartSoundFeedbackViewModel(
    lifecycleOwner: LifecycleOwner,
    private val debugDataJson: String,
    private val openChooseExpectedSceneScreen: (Array<TorleliaClassification.Scene>) -> Unit,
    private val sendEmail: (SmartSoundVerificationData) -> Unit,
    private val finishActivity: () -> Unit,
    private val headsetRepo: HeadsetRepo,
) : LifecycleViewModel(lifecycleOwner) {
    @LayoutRes
    override val bindingLayoutRes: Int = R.layout.view_smart_sound_feedback

    enum class ExpectedMoment {
        IN_PRIVATE,
        IN_PUBLIC,
        COMMUTE, ;

        /**
         * These ids are compared with the detector's selectedMomentId to choose the Success or
         * Failure email subject.
         */
        fun toMomentId(): String = when (this) {
            IN_PRIVATE -> "moment_in_private"
            IN_PUBLIC -> "moment_in_public"
            COMMUTE -> "moment_commute"
        }
    }

    /**
     * Starts at IN_PRIVATE and is only set to non-null values here, which the !! in
     * onSendFeedbackClicked relies on.
     */
    val expectedMoment = ObservableField(ExpectedMoment.IN_PRIVATE)
    val expectedSceneText = ObservableField<String>("(Not set)")
    val commentText = ObservableField<String>()

    /**
     * setExpectedScene updates this field together with expectedSceneText, so the name shown and
     * the value sent always agree.
     */
    private var expectedScene: TorleliaClassification.Scene? = null

    private fun getDeviceName(): String {
        fun capitalize(s: String): String = s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For example, manufacturer "maker" with model "Maker Phone 5" gives "Maker Phone 5",
        // because the model already contains the manufacturer. Model "Phone 5" gives "Maker Phone
        // 5" with the capitalized manufacturer prefixed.
        return if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT))) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }

    private fun setExpectedScene(value: TorleliaClassification.Scene?) {
        expectedScene = value
        expectedSceneText.set(value?.torleliaSceneName ?: "(Not set)")
    }

    fun closeScreen() {
        finishActivity.invoke()
    }


    fun onChangeExpectedSceneClicked() {
        // Passes every Scene in declaration order, and the dialog lists their names in that order.
        openChooseExpectedSceneScreen.invoke(TorleliaClassification.Scene.values())
    }

    fun onCommuteClicked() {
        expectedMoment.set(ExpectedMoment.COMMUTE)
    }

    fun onExpectedSceneChosen(expectedScene: TorleliaClassification.Scene) {
        setExpectedScene(expectedScene)
    }

    fun onInPrivateClicked() {
        expectedMoment.set(ExpectedMoment.IN_PRIVATE)
    }

    fun onInPublicClicked() {
        expectedMoment.set(ExpectedMoment.IN_PUBLIC)
    }

    fun onSendFeedbackClicked() {
        // The JSON is parsed again on each click, so repeated sends reuse the same detector data
        // with the current form values.
        val momentDetectorDebugData: MomentDetectorDebugData =
            GsonManager.gson.fromJson(debugDataJson, MomentDetectorDebugData::class.java)

        val verificationData = SmartSoundVerificationData(
            expectedMoment.get()!!.toMomentId(),
            expectedScene?.torleliaSceneName ?: "",
            commentText.get(),
            PhoneDetailsDebugData(
                getDeviceName(),
                "Android " + Build.VERSION.SDK_INT,
            ),
            HeadsetDetailsDebugData(
                headsetRepo.lastConnectedHeadsetName.orEmpty(),
                headsetRepo.lastConnectedHeadsetFwVersion.orEmpty(),
                headsetRepo.lastConnectedHeadsetProductId,
                headsetRepo.lastConnectedHeadsetMainSerialNumber.orEmpty(),
            ),
            AppInfo.versionName(MomentsApp.context),
            momentDetectorDebugData,
        )

        // Invokes the callback supplied at construction, which writes the files and opens the
        // email chooser.
        sendEmail(verificationData)
    }
}
