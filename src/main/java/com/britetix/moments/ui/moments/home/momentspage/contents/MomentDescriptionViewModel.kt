/*
 * Shows the selected moment's title and description, and whether it can be edited, through
 * observable fields bound to the view_moment_description layout. The data provider pushes each
 * change to onSelectedMomentChanged between onStart and onStop. Title and description are passed
 * through getStringOrNull, and the raw value is shown when that yields null. onScreenVisible turns
 * the cog by 90 degrees, and only the first call has any effect.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getStringOrNull

class MomentDescriptionViewModel(
    private val momentDescriptionDataProvider: MomentDescriptionDataProvider,
    private val onEditClicked: () -> Unit
) : BaseViewModel() {

    /**
     * Once true it stays true, so later calls to rotateCog on this instance do nothing.
     */
    private var rotated = false
    override val bindingLayoutRes: Int = R.layout.view_moment_description

    val momentDescription: ObservableField<String> = ObservableField()
    val momentTitle: ObservableField<String> = ObservableField()
    val editingEnabled: ObservableBoolean = ObservableBoolean()
    val deviceImage: ObservableField<Drawable> = ObservableField()
    val showDeviceImage: ObservableBoolean = ObservableBoolean()
    val cogRotation: ObservableInt = ObservableInt()

    override fun onStart() {
        super.onStart()
        // Must be paired with the unsubscribe in onStop, and the callback may receive a null
        // moment.
        momentDescriptionDataProvider.subscribeToChanges(::onSelectedMomentChanged)
    }

    override fun onStop() {
        super.onStop()
        momentDescriptionDataProvider.unsubscribeFromChanges()
    }

    fun onScreenVisible() {
        rotateCog()
    }

    private fun rotateCog() {
        if (!rotated) {
            // Animates from the current angle to 90 more, for example 0 to 90, writing each frame
            // into cogRotation.
            val animator = ValueAnimator.ofInt(cogRotation.get(), cogRotation.get() + 90)
            animator.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                cogRotation.set(animatedValue)
            }
            animator.duration = 1000//ms
            // The 500 ms delay comes before the 1000 ms turn.
            animator.startDelay = 500
            animator.start()
            // This is set as soon as the animation starts, not when it ends, so a second call
            // during the delay is ignored.
            rotated = true
        }
    }

    fun onEditClicked(view: View) {
        onEditClicked.invoke()
    }

    private fun onSelectedMomentChanged(moment: Moment?) {
        // A null moment turns editing off.
        editingEnabled.set(moment?.isEditable ?: false)
        // A null moment leaves the title null.
        momentTitle.set(getStringOrNull(moment?.titleTextOrKey) ?: moment?.titleTextOrKey)
        momentDescription.set(
            getStringOrNull(moment?.descriptionTextOrKey) ?: moment?.descriptionTextOrKey
        )
    }
}
