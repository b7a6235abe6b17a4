/*
 * View model for the quick start guide's learn view, which shows a greeting naming the last
 * connected headset and lets its host set the view's height.
 */
package com.britetix.moments.ui.quickstartguide

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class QsgLearnUIViewViewModel(
    lifecycleOwner: LifecycleOwner,
    learnBottomSheetDataProvider: QsgLearnBottomSheetDataProvider,
    resourceProvider: ResourceProvider,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_qsg_learn_ui_view

    /**
     * Filled once at construction, so it keeps the name found then even if another headset
     * connects later.
     */
    val exploreHeadsetText: String = resourceProvider.getString(
        R.string.onb_qsg_txt_explore_your_hs,
        learnBottomSheetDataProvider.getConnectedDeviceName(),
    )

    fun setRequestedHeight(height: Int) {
        // Does nothing while the binding is null.
        binding?.root?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
