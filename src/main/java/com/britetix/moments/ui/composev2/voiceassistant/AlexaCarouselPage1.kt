/*
 * Renders one carousel page for turning the Alexa wake word on or off: an icon and title, a
 * description, and a second description beside a switch. The switch's checked value lives in
 * remembered Compose state seeded from initialState. Toggling the switch launches a coroutine on
 * the main dispatcher. That coroutine builds the opposite wake-word status, passes it to the
 * supplied callback, and flips the switch only if the callback returns the status it asked for.
 * Every text on the page takes its color from getPageStyle.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callback receives the requested WakewordState for ALEXAAMA and must return the resulting
 * state, which the page compares against the request.
 */
class AlexaCarouselPage1(
    private val initialState: Boolean,
    private val title: String,
    private val description1: String,
    val description2: String,
    val onUpdateVoiceAssistantWakewordStatus: (WakewordState) -> WakewordState
) : SoundPlusCarouselPage {

    /**
     * The title and both descriptions read their text color from this normal style.
     */
    @Composable
    override fun getPageStyle(): PageStyle {
        return SoundPlusTheme.pageStyles.normal
    }

    @Composable
    override fun Content() {
        // Seeded once from initialState. After that, recompositions keep the toggled value instead
        // of reading the constructor argument again.
        var checkState by remember { mutableStateOf(initialState) }

        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment =
                Alignment.CenterVertically
            ) {
                // The contentDescription is null, so the icon carries no accessibility label of
                // its own.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_amazon_alexa_color_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp, 32.dp)
                )

                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp),
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold
                )
            }

            Text(
                text = description1,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular
            )

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // These references pin the description to the start edge and the switch to the end
                // edge. Both are linked to the parent's top and bottom, so they stay vertically
                // centered against each other.
                val (description, switch) = createRefs()

                Text(
                    modifier = Modifier.padding(top = 8.dp).constrainAs(description) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                    text = description2,
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphRegular
                )

                // The switch displays checkState. Its change handler ignores newCheckedState and
                // builds the request from checkState instead.
                SoundPlusSwitch(
                    null,
                    Modifier
                        .padding(start = 16.dp)
                        .constrainAs(switch) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    checkState,
                    { newCheckedState ->
                        CoroutineScope(Dispatchers.Main).launch {

                            // The request asks for the inverse of what the switch currently shows:
                            // unchecked asks for ON, checked asks for OFF.
                            val state = if (!checkState) {
                                WakewordState(
                                    VoiceAssistantApplication.ALEXAAMA,
                                    WakewordState.Status.ON
                                )
                            } else {
                                WakewordState(
                                    VoiceAssistantApplication.ALEXAAMA,
                                    WakewordState.Status.OFF
                                )
                            }
                            // Only flip the switch when the headset reports the requested status
                            val returnedState = onUpdateVoiceAssistantWakewordStatus(state)
                            // Example: the switch is off, so the page requests ON. If the callback
                            // returns ON, checkState becomes true. If it returns OFF, the switch
                            // stays off.
                            if (returnedState.status == state.status) {
                                // Inverting checkState, rather than assigning newCheckedState,
                                // keeps the switch in step with the value the request was built
                                // from.
                                checkState = !checkState
                            }
                        }
                    }
                )
            }
        }
    }
}
