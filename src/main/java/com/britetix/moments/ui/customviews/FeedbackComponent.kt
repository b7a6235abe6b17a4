/*
 * The row of icon and title sits inside AnimatedVisibility, so it fades and expands in or shrinks
 * and fades out as show changes. The row is composed only while it is visible or animating.
 */
package com.britetix.moments.ui.customviews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The feedback message with its icon (-1 for none), shown while show is true.
 */
@Composable
fun FeedbackComponent(title: String, show: Boolean, icon: Int) {
    AnimatedVisibility(visible = show) {
        Row(modifier = androidx.compose.ui.Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Any value other than -1 goes to painterResource as a drawable id.
            if (icon != -1) {
                Image(painter = painterResource(icon), contentDescription = null, modifier = androidx.compose.ui.Modifier.padding(end = 8.dp))
            }
            Text(text = title)
        }
    }
}
