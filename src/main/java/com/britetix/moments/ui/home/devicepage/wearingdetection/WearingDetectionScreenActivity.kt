/*
 * Hosts the wearing-detection settings screen. The activity lazily builds a
 * WearingDetectionScreenViewModel wired to headset data sources from
 * HeadsetManager.deviceProvider. It passes itself both as the lifecycle owner and as the listener
 * that receives close requests. Callers start it through getIntent, which carries the
 * pop-on-disconnect flag as an extra.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection

import android.content.Context
import android.content.Intent

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel

class WearingDetectionScreenActivity :
    Hilt_WearingDetectionScreenActivity(),
    BaseMenuViewModel.Listener {

    /**
     * Built on first access, so popOnDisconnect and imageManager are read then rather than while
     * the activity object is being constructed.
     */
    override val viewModel: WearingDetectionScreenViewModel by lazy {
        WearingDetectionScreenViewModel(
            this,
            BaseMenuComponent(HeadsetManager.deviceProvider),
            popOnDisconnect,
            DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            WearingDetectionLiveData(HeadsetManager.deviceProvider),
            UpdateWearingDetectionUseCase(HeadsetManager.deviceProvider),
            this,
            imageManager
        )
    }
    companion object {
        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            val intent = Intent(context, WearingDetectionScreenActivity::class.java)
            // The flag is stored under the "POP_ON_DISCONNECT" key, and any code that reads it
            // back must use the same string.
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }
    }
}
