/*
 * Holds the app's text styles in one object; each style is a TextStyle in the elliot font family
 * with its own size, weight and line height, from 28sp titles down to 9sp micro text.
 */
package com.britetix.moments.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SoundPlusTypograph {
    val title = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = elliot,
        lineHeight = 34.sp
    )

    val subtitle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = elliot,
        lineHeight = 26.sp
    )
    val heading = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 24.sp,
    )

    /**
     * Same 18sp size as body but bold, with a taller 26sp line height.
     */
    val cardHeader = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = elliot,
        lineHeight = 26.sp
    )

    val body = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 22.sp
    )

    /**
     * Same values as headline and buttonReg: 16sp, normal weight, 19sp line height.
     */
    val footnote = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 19.sp
    )

    val headline = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 19.sp
    )

    val caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 16.sp
    )

    /**
     * Identical to footnote except for its bold weight.
     */
    val callout = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = elliot,
        lineHeight = 19.sp
    )

    val buttonReg = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 19.sp
    )

    /**
     * Smallest style; its 12sp line height is about 1.33 times the 9sp font size, the same ratio
     * as caption's 16sp over 12sp.
     */
    val microText = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = elliot,
        lineHeight = 12.sp
    )
}
