/*
 * Builds the closing page of the personalised ANC flow. It picks a format string from the device's
 * sound mode loop, turns the per-button gesture map into a paragraph of press instructions, and
 * publishes that paragraph through description for data binding. All of this runs once, in a
 * coroutine launched from init, so description stays unset until that work finishes. The only
 * outward action is onDone, which forwards FFANCEvent.Done to the shared controller. When no
 * gestures are mapped, the page reads myControlsSupported from the same controller.
 */
package com.britetix.moments.ui.ffanc.pages

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.ambiencemode.handler.isModeSupported
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.usecases.GetSoundModeLoopUseCase
import com.britetix.moments.ui.ffanc.FFANCControllerAndDataProvider
import com.britetix.moments.ui.ffanc.FFANCEvent
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * soundModesButtons maps each button to its gesture configurations. A null or empty map selects
 * the fallback text at the end of init, and only lists of one to three entries add lines.
 */
class FFANCHasBeenPersonalisedViewModel(
    lifecycleOwner: LifecycleOwner,
    resourceProvider: ResourceProvider,
    private val ffANCControllerAndDataProvider: FFANCControllerAndDataProvider,
    private val soundModesButtons: Map<Button, List<ButtonConfiguration>>?,
    private val getSoundModeLoopUseCase: GetSoundModeLoopUseCase,
    val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    // Properties
    // ----------
    override val bindingLayoutRes = R.layout.view_ff_anc_has_been_personalised
    /**
     * Set exactly once per construction, by one of three paths: the built gesture paragraph, the
     * single textAPI fallback line, or the no-gesture string.
     */
    val description = ObservableField<String>()

    // Events
    // ------
    fun onDone() {
        // The page does no navigation itself; it only forwards FFANCEvent.Done to the shared
        // controller.
        ffANCControllerAndDataProvider.onEvent(FFANCEvent.Done)
    }

    // Init
    // ----
    init {

        // A new scope on dispatcher (Dispatchers.Default unless the caller passes another context)
        // runs the loop lookup and the string building; the result reaches the view only through
        // description.set.
        CoroutineScope(dispatcher).launch {

            // textAPI is the format string for a button's first line and takes a gesture text and
            // a side text as its two arguments. The if/else chain below always reassigns it.
            var textAPI = R.string.ffanc_upd_cycle_between_anc_ht

            // The loop may be null. The first two branches below need it non-null, so a null loop
            // goes straight to the ambience mode handler check.
            val soundModeLoop = getSoundModeLoopUseCase()
            // Branch order matters. Any loop holding ANC, HEARTHROUGH and OFF, such as [ANC,
            // HEARTHROUGH, OFF], selects ffanc_upd_cycle_between whatever its size. Only a loop of
            // exactly two entries that holds ANC and HEARTHROUGH reaches the second branch.
            textAPI = if (soundModeLoop != null &&
                soundModeLoop.contains(AmbienceMode.Settings.ANC) &&
                soundModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                soundModeLoop.contains(AmbienceMode.Settings.OFF)
            ) {
                R.string.ffanc_upd_cycle_between
            } else if (soundModeLoop != null &&
                soundModeLoop.contains(AmbienceMode.Settings.ANC) &&
                soundModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                soundModeLoop.size == 2
            ) {
                R.string.ffanc_upd_cycle_between_anc_ht
            } else {
                // Without a connected device or ambience mode handler the full cycle text is used
                val ambienceModeHandler = HeadsetManager.deviceProvider.connectedDevice?.ambienceModeHandler
                // Any other loop, for example [ANC, OFF] or a null loop, is decided by the device:
                // support for CALIBRATION selects the ANC and hear-through text, and anything else
                // selects the full cycle text.
                if (ambienceModeHandler != null &&
                    ambienceModeHandler.isModeSupported(AmbienceMode.Settings.CALIBRATION)
                ) {
                    R.string.ffanc_upd_cycle_between_anc_ht
                } else {
                    R.string.ffanc_upd_cycle_between
                }
            }

            // Each line is followed by a blank line, so the finished text ends with two newlines.
            // Whether this string is still empty also decides if a left-button line opens the
            // paragraph.
            var descriptionText = ""
            // isNullOrEmpty smart-casts soundModesButtons to non-null inside this block. If the
            // map has entries but no button has one to three configurations, description is set to
            // an empty string.
            if (!soundModesButtons.isNullOrEmpty()) {

                // Buttons are visited in Button.values() order, not map order, so that order
                // decides which button's lines come first.
                for (button in Button.values()) {
                    val buttonConfigs = soundModesButtons[button]
                    buttonConfigs?.let {
                        // Only lists of one, two or three configurations are handled. A button
                        // with an empty list or more than three entries adds no text.
                        when (buttonConfigs.size) {
                            1 -> {
                                // single gesture defined
                                for (buttonConfig in buttonConfigs) {
                                    val gesture = buttonConfig.gesture
                                    // Any button other than Button.LEFT is described with the
                                    // right side text.
                                    if (button == Button.LEFT) {
                                        // The when is used as a value, so it must be exhaustive.
                                        // SINGLE_TAP maps to va_upd_once, DOUBLE_TAP to
                                        // va_upd_one_time and TRIPLE_TAP to
                                        // va_upd_one_or_two_times, and the same mapping repeats in
                                        // every branch below.
                                        var left: String?
                                        left =
                                            when (gesture) {
                                                Gesture.SINGLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_once)
                                                }

                                                Gesture.DOUBLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_one_time)
                                                }

                                                Gesture.TRIPLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                                }
                                            }
                                        // A left-button line opens with textAPI only when nothing
                                        // has been written yet. If an earlier button already added
                                        // text, the line uses ffanc_upd_also_press instead.
                                        if (descriptionText == "") {
                                            left = resourceProvider.getString(
                                                textAPI,
                                                left ?: "",
                                                resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                            // Example: with the loop [ANC, HEARTHROUGH] and LEFT
                                            // visited first with [TRIPLE_TAP], the text becomes
                                            // ffanc_upd_cycle_between_anc_ht formatted with the
                                            // va_upd_one_or_two_times text and the left side text,
                                            // followed by two newlines.
                                            descriptionText += "$left\n\n"
                                        } else {
                                            left =
                                                resourceProvider.getString(
                                                    R.string.ffanc_upd_also_press,
                                                    left ?: "",
                                                    resourceProvider.getString(R.string.ffanc_left_backslash)
                                                )
                                            descriptionText += "$left\n\n"
                                        }
                                    } else {
                                        val right: String?
                                        right =
                                            when (gesture) {
                                                Gesture.SINGLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_once)
                                                }

                                                Gesture.DOUBLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_one_time)
                                                }

                                                Gesture.TRIPLE_TAP -> {
                                                    resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                                }
                                            }
                                        // The right button's first line always uses textAPI, even
                                        // when a left-button line comes before it.
                                        val gestureRight = resourceProvider.getString(
                                            textAPI,
                                            right ?: "",
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                        descriptionText += "$gestureRight\n\n"
                                    }
                                }
                            }

                            // With two configurations, the first line gets the textAPI or
                            // also-press phrasing and the second always gets ffanc_upd_also_press.
                            // For example, RIGHT with [SINGLE_TAP, DOUBLE_TAP] adds a textAPI line
                            // with va_upd_once, then an also-press line with va_upd_one_time, both
                            // with the right side text.
                            2 -> {
                                // double gesture defined
                                val gestureNameFirst = buttonConfigs[0].gesture
                                val firstGestureText = when (gestureNameFirst) {
                                    Gesture.SINGLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_once)
                                    }

                                    Gesture.DOUBLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_time)
                                    }

                                    Gesture.TRIPLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                    }
                                }

                                // Indexes 0 and 1 are in range because this branch runs only when
                                // the list has exactly two entries.
                                val gestureNameSecond = buttonConfigs[1].gesture
                                val secondGestureText = when (gestureNameSecond) {
                                    Gesture.SINGLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_once)
                                    }

                                    Gesture.DOUBLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_time)
                                    }

                                    Gesture.TRIPLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                    }
                                }

                                // The left side follows the single-gesture rule: its first line
                                // depends on whether descriptionText is still empty, and its
                                // second line is always an also-press line.
                                if (button == Button.LEFT) {
                                    if (descriptionText == "") {
                                        descriptionText += resourceProvider.getString(
                                            textAPI,
                                            firstGestureText,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        ) + "\n\n"
                                    } else {
                                        descriptionText += resourceProvider.getString(
                                            R.string.ffanc_upd_also_press,
                                            firstGestureText,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        ) + "\n\n"
                                    }

                                    descriptionText += resourceProvider.getString(
                                        R.string.ffanc_upd_also_press,
                                        secondGestureText,
                                        resourceProvider.getString(R.string.ffanc_left_backslash)
                                    ) + "\n\n"
                                } else {
                                    descriptionText += resourceProvider.getString(
                                        textAPI,
                                        firstGestureText,
                                        resourceProvider.getString(R.string.ffanc_right_backslash)
                                    ) + "\n\n"

                                    descriptionText += resourceProvider.getString(
                                        R.string.ffanc_upd_also_press,
                                        secondGestureText,
                                        resourceProvider.getString(R.string.ffanc_right_backslash)
                                    ) + "\n\n"
                                }
                            }

                            // With three configurations, every line on either side is formatted
                            // with va_use_va_txt, so the choice of textAPI has no effect on these
                            // lines.
                            3 -> {
                                // triple gesture defined
                                val gestureNameFirst = buttonConfigs[0].gesture
                                val firstGestureText = when (gestureNameFirst) {
                                    Gesture.SINGLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_once)
                                    }

                                    Gesture.DOUBLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_time)
                                    }

                                    Gesture.TRIPLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                    }
                                }

                                val gestureNameSecond = buttonConfigs[1].gesture
                                val secondGestureText = when (gestureNameSecond) {
                                    Gesture.SINGLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_once)
                                    }

                                    Gesture.DOUBLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_time)
                                    }

                                    Gesture.TRIPLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                    }
                                }

                                // Index 2 is in range because this branch runs only when the list
                                // has exactly three entries.
                                val gestureNameThird = buttonConfigs[2].gesture
                                val thirdGestureText = when (gestureNameThird) {
                                    Gesture.SINGLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_once)
                                    }

                                    Gesture.DOUBLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_time)
                                    }

                                    Gesture.TRIPLE_TAP -> {
                                        resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                    }
                                }

                                if (button == Button.LEFT) {
                                    if (descriptionText == "") {
                                        descriptionText += resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            firstGestureText,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        ) + "\n\n"
                                    } else {
                                        descriptionText += resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            firstGestureText,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        ) + "\n\n"
                                    }

                                    descriptionText += resourceProvider.getString(
                                        R.string.va_use_va_txt,
                                        secondGestureText,
                                        resourceProvider.getString(R.string.ffanc_left_backslash)
                                    ) + "\n\n"

                                    descriptionText += resourceProvider.getString(
                                        R.string.va_use_va_txt,
                                        thirdGestureText,
                                        resourceProvider.getString(R.string.ffanc_left_backslash)
                                    ) + "\n\n"
                                } else {
                                    descriptionText += resourceProvider.getString(
                                        R.string.va_use_va_txt,
                                        firstGestureText,
                                        resourceProvider.getString(R.string.ffanc_right_backslash)
                                    ) + "\n\n"

                                    descriptionText += resourceProvider.getString(
                                        R.string.va_use_va_txt,
                                        secondGestureText,
                                        resourceProvider.getString(R.string.ffanc_right_backslash)
                                    ) + "\n\n"

                                    descriptionText += resourceProvider.getString(
                                        R.string.va_use_va_txt,
                                        thirdGestureText,
                                        resourceProvider.getString(R.string.ffanc_right_backslash)
                                    ) + "\n\n"
                                }
                            }
                        }
                    }
                }
                // Published only after every button has been processed, so observers never see a
                // partly built paragraph.
                description.set(descriptionText)
            } else {
                // With no gesture map, the controller's flag decides. When myControlsSupported is
                // false, the text is a single textAPI line with va_upd_once and the left side
                // text; otherwise a fixed no-gesture message is shown.
                if (!ffANCControllerAndDataProvider.myControlsSupported) {
                    description.set(
                        resourceProvider.getString(
                            textAPI,
                            resourceProvider.getString(R.string.va_upd_once),
                            resourceProvider.getString(R.string.ffanc_left_backslash)
                        )
                    )
                } else {
                    // This string is resolved through the imported getString helper, not through
                    // resourceProvider.
                    description.set(getString(R.string.ffanc_updd_no_gesture))
                }
            }
        }
    }
}
