/*
 * Builds four option tiles as TileCellData, one per ButtonControlOption used here, in a fixed
 * order. Each tile takes its id from its option and its label from SmartButtonResources. Its
 * selected flag comes from comparing that option with the caller's current choice. Taps run
 * through onClick lambdas that forward to the matching invoke method, which only calls the Effect
 * the caller passed in.
 */
package com.britetix.moments.ui.composev2.smartbutton

import com.britetix.moments.R
import com.britetix.moments.ui.customviews.TileCellData
import com.britetix.moments.ui.util.Effect

object SmartButtonTileHelper {
    /**
     * Each of the four invoke methods only calls the given Effect; every tile's onClick lambda
     * below routes through one of them.
     */
    fun invokePlayPauseClick(onPlayPauseTileClicked: Effect) {
        onPlayPauseTileClicked.invoke()
    }

    fun invokeNoFunctionClick(onNoFunctionTileClicked: Effect) {
        onNoFunctionTileClicked.invoke()
    }

    fun invokeVoiceAssistantClick(onVoiceAssistantTileClicked: Effect) {
        onVoiceAssistantTileClicked.invoke()
    }

    fun invokeSpeedDialClick(onSpeedDialTileClicked: Effect) {
        onSpeedDialTileClicked.invoke()
    }

    /**
     * Returns a new list on each call, ordered play/pause, speed dial, voice assistant, no
     * function, so indexes 0 to 3 map to those options. A null selectedButtonControlOption equals
     * no constant, so every tile comes back with selected false; passing SPEED_DIAL marks only the
     * second tile.
     */
    fun createTileCellDataList(
        smartButtonResources: SmartButtonResources,
        selectedButtonControlOption: ButtonControlOption?,
        speedDialNumber: String,
        onNoFunctionTileClicked: Effect,
        onPlayPauseTileClicked: Effect,
        onVoiceAssistantTileClicked: Effect,
        onSpeedDialNumberTileClicked: Effect,
    ): MutableList<TileCellData> {
        val tileList = mutableListOf<TileCellData>()

        tileList.apply {
            add(
                TileCellData(
                    ButtonControlOption.PLAY_PAUSE.id,
                    smartButtonResources.butConfigPlayPause,
                    "",
                    152,
                    R.drawable.ic_circular_play_icon,
                    selected = selectedButtonControlOption == ButtonControlOption.PLAY_PAUSE,
                    activated = true,
                    onClick = {
                        invokePlayPauseClick(onPlayPauseTileClicked)
                    },
                ),
            )

            // This is the only tile that takes speedDialNumber as its third argument and the only
            // one built with activated set to false; its click goes to
            // onSpeedDialNumberTileClicked.
            add(
                TileCellData(
                    ButtonControlOption.SPEED_DIAL.id,
                    smartButtonResources.butConfigSpeedDial,
                    speedDialNumber,
                    152,
                    R.drawable.ic_circular_call_icon,
                    selected = selectedButtonControlOption == ButtonControlOption.SPEED_DIAL,
                    activated = false,
                    onClick = {
                        invokeSpeedDialClick(onSpeedDialNumberTileClicked)
                    },
                ),
            )

            add(
                TileCellData(
                    ButtonControlOption.VOICE_ASSISTANT.id,
                    smartButtonResources.butConfigVa,
                    "",
                    152,
                    R.drawable.ic_circular_va_icon,
                    selected = selectedButtonControlOption == ButtonControlOption.VOICE_ASSISTANT,
                    activated = true,
                    onClick = {
                        invokeVoiceAssistantClick(onVoiceAssistantTileClicked)
                    },
                ),
            )

            // Added last, so the no-function tile sits at index 3.
            add(
                TileCellData(
                    ButtonControlOption.NO_FUNCTION.id,
                    smartButtonResources.butConfigNoFunk,
                    "",
                    152,
                    R.drawable.ic_circular_no_functionality_icon,
                    selected = selectedButtonControlOption == ButtonControlOption.NO_FUNCTION,
                    activated = true,
                    onClick = {
                        invokeNoFunctionClick(onNoFunctionTileClicked)
                    },
                ),
            )
        }
        return tileList
    }
}
