/*
 * Shows a full-screen error prompt made of a centred illustration, a header, up to two optional
 * body texts and a bottom button that receives the caller's onClick. A ConstraintLayout inside a
 * dark Scaffold stacks the visual elements top-down, each linked to the bottom of the one above
 * it. Only the button is anchored to the bottom edge. The only local state is the button's
 * measured half-height, which is fed back into the button's own vertical padding after a layout
 * pass.
 */
package com.britetix.moments.ui.compose.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britetix.moments.R
import com.britetix.moments.ui.compose.components.MomentsButton
import com.britetix.moments.ui.compose.theme.BritetixGrayDarker
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme

/**
 * Builds the prompt from caller-supplied strings and a drawable resource id. text1 is skipped when
 * it is empty and text2 when it is null or empty, and onClick is passed straight to MomentsButton.
 */
@Composable
fun PromptErrorScreen(
    header: String,
    @DrawableRes image: Int,
    text1: String,
    text2: String?,
    buttonText: String,
    onClick: () -> Unit,
) {
    // The Scaffold's padding values are applied to the layout, so the content stays clear of
    // whatever insets the Scaffold reports.
    Scaffold(containerColor = BritetixGrayDarker) { paddingValues ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // All five references are created up front, even though text1Ref and text2Ref are only
            // bound to a composable when their text is shown.
            val (headerRef, imageRef, text1Ref, text2Ref, buttonRef) = createRefs()

            // The image is capped at 95% of the parent width and centred horizontally by linking
            // both its start and end to the parent.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(0.95f)
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            Text(
                text = header,
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(headerRef) {
                        // Because the header hangs off the image's bottom, it moves down by the
                        // image's height plus the image's 16 dp vertical padding.
                        top.linkTo(imageRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.gn_elliot_web_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            // An empty text1 emits no Text at all, so nothing is constrained to text1Ref in that
            // case.
            if (!text1.isEmpty()) {
                Text(
                    text = text1,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .constrainAs(text1Ref) {
                            top.linkTo(headerRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.gn_elliot_web_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )

            }


            if (!text2.isNullOrEmpty()) {
                Text(
                    text = text2,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .constrainAs(text2Ref) {
                            // The gap above text2 is this 8 dp margin on top of the 16 dp vertical
                            // padding that each body text carries.
                            top.linkTo(text1Ref.bottom, margin = 8.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.gn_elliot_web_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )
            }

            // Holds half the button's height in pixels and starts at 0, so the first layout has no
            // vertical padding. rememberSaveable keeps the value when the screen is recreated.
            var verticalPadding by rememberSaveable { mutableStateOf(0) }

            // The chain is built first and handed to MomentsButton through let. onSizeChanged sits
            // after padding, so it measures the button inside that padding. Changing the padding
            // therefore does not change the reported height, and the value settles after one
            // update. For example, a 96 px tall button gives 48 px of padding above and below.
            Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = with(LocalDensity.current) { verticalPadding.toDp() }
                )
                .fillMaxWidth()
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                // Vertical padding follows half of the button's measured height
                .onSizeChanged { size -> verticalPadding = size.height / 2 }
                .let { modifier -> MomentsButton(modifier, onClick = onClick, text = buttonText) }
        }
    }
}

/**
 * Renders the screen in the app theme at each preset size of PreviewScreenSizes, using sample
 * strings and a no-op onClick.
 */
@PreviewScreenSizes
@Composable
fun PromptErrorScreenPreview() {
    BritetixMomentsTheme {
        PromptErrorScreen(
            header = "Preview Header",
            image = R.drawable.britetix_paired_image,
            text1 = "Preview Text 1",
            text2 = "Preview Text 2",
            buttonText = "Button",
            onClick = {}
        )
    }
}
