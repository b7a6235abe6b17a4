/*
 * Lists the personalization menu entries, and each one is tied through Resourcable to the view id
 * of its row.
 */
package com.britetix.moments.ui.headset

import androidx.annotation.IdRes
import com.britetix.moments.R
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

enum class PersonalizeItem(
    @IdRes override val resourceId: Int
) : Resourcable {
    LANGUAGE_UPDATE(R.id.personalizeItemLanguageUpdate),
    MY_CONTROLS(R.id.personalizeItemMyControls),
    MY_SOUND(R.id.personalizeItemMySound),
    FF_ANC(R.id.personalizeItemFfAnc),
    SEAL_TEST(R.id.personalizeItemSealTest),
    RENAMING(R.id.personalizeItemRenaming),
    SMART_BUTTON(R.id.personalizeItemSmartButton),
    BLUETOOTH_CONNECTION_MODE(R.id.personalizeItemBluetoothConnectionMode),
    MICROPHONE_QUALITY_INDICATOR(R.id.personalizeItemMicrophoneQualityIndicator),
    WIND_MODE(R.id.devicePageItemWindMode);

    /**
     * The constant's name serves as its string id, so renaming a constant also changes its id.
     */
    val id = name
}
