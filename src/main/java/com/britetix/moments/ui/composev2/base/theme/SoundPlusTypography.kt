/*
 * Holds the app's named Compose text styles as one immutable value, so a theme can keep a single
 * instance and screens can read a style by role (title, paragraph, button, caption and so on)
 * rather than building a TextStyle each time. Every property has a default, so calling the
 * constructor with no arguments yields the full set, and the data class copy() can replace only
 * the styles that must differ. The defaults draw on the gnElliotWebLight, gnElliotWebRegular and
 * gnElliotWebBold font families declared elsewhere in this package. Sizes step down from 28 sp to
 * 12 sp, and every style sets letterSpacing to 0.em.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each style's family and fontWeight are set separately, so the name does not always match the
 * weight: subtitleRegular and paragraphRegular pair the Regular family with FontWeight.Light,
 * while titleBold pairs the Regular family with FontWeight.Bold. Line height is fixed in sp
 * instead of being scaled from font size, so editing fontSize does not change it. For example, the
 * 16 sp paragraph and button styles keep a 19 sp line. Styles that share a size can still differ
 * in line height: header is 18/26 sp against body at 18/22 sp, and caption is 12/16 sp against
 * disclaimer at 12/15 sp.
 */
data class SoundPlusTypography(
    val titleLight: TextStyle = TextStyle(
        fontFamily = gnElliotWebLight,
        fontWeight = FontWeight.Light,
        fontSize = 28.sp,
        lineHeight = 34.sp,
        letterSpacing = 0.em
    ),
    val titleRegular: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        lineHeight = 34.sp,
        letterSpacing = 0.em
    ),
    val titleBold: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        lineHeight = 34.sp,
        letterSpacing = 0.em
    ),
    val subtitleLight: TextStyle = TextStyle(
        fontFamily = gnElliotWebLight,
        fontWeight = FontWeight.Light,
        fontSize = 22.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.em
    ),
    val subtitleRegular: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 22.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.em
    ),
    val subtitleBold: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.em
    ),
    val heading: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em
    ),
    val header: TextStyle = TextStyle(
        fontFamily = gnElliotWebLight,
        fontWeight = FontWeight.Light,
        fontSize = 18.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.em
    ),
    val body: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 18.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.em
    ),
    val paragraphBold: TextStyle = TextStyle(
        fontFamily = gnElliotWebBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val paragraphRegular: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val paragraphLight: TextStyle = TextStyle(
        fontFamily = gnElliotWebLight,
        fontWeight = FontWeight.Light,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val battery: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val topBarHeadline: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.em
    ),
    val buttonRegular: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val buttonBold: TextStyle = TextStyle(
        fontFamily = gnElliotWebBold,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        letterSpacing = 0.em
    ),
    val buttonSmallRegular: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 14.sp,
        lineHeight = 17.sp,
        letterSpacing = 0.em
    ),
    val caption: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.em
    ),
    val disclaimer: TextStyle = TextStyle(
        fontFamily = gnElliotWebRegular,
        fontWeight = FontWeight.Light,
        fontSize = 12.sp,
        lineHeight = 15.sp,
        letterSpacing = 0.em
    )
)
