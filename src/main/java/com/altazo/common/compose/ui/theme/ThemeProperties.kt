package com.altazo.common.compose.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/*
 * Property and getter forms of theme values that callers read under both names
 * (e.g. `isDarkTheme` and `isDarkTheme()`, `commonBlue` and `getCommonBlue()`).
 */

val isDarkTheme: Boolean
    @Composable
    get() = isDarkTheme()

val PrimaryColorScheme: ColorScheme
    @Composable
    @JvmName("getPrimaryColorSchemeCapitalized")
    get() = getPrimaryColorScheme()

val primaryColorScheme: ColorScheme
    @Composable
    get() = getPrimaryColorScheme()

val signUpButtonShape: Shape
    @Composable
    get() = getSignUpButtonShape()

val logInButtonShape: Shape
    @Composable
    get() = getLogInButtonShape()

val verifyButtonShape: CornerBasedShape
    @Composable
    get() = getVerifyButtonShape()

val verifyTextInputShape: CornerBasedShape
    @Composable
    get() = getVerifyTextInputShape()

@Composable
fun getCommonBlue(): Color = commonBlue

@Composable
fun getPendingOrange(): Color = pendingOrange

@Composable
fun getUserHandleTextColor(): Color = userHandleTextColor

@Composable
fun getUserInputBackgroundColor(): Color = userInputBackgroundColor

@Composable
fun getUserNameTextColor(): Color = userNameTextColor

// Fixed colours named by callers.
val Gray = Color(0xFF8E8E93)
val Red = Color(0xFFE53935)
val LightGray = Color(0xFFD3D3D3)
val DarkGray = Color(0xFF444444)
val GrayDivider = Color(0xFFE0E0E0)
val RemoveRed = Color(0xFFFF3B30)
val RejectRed = Color(0xFFD32F2F)
val BlueCheckmark = Color(0xFF1DA1F2)
val BottomNavSelectedContentColor = Color(0xFF000000)
val BottomNavUnselectedContentColor = Color(0xB3000000)

/**
 * The app's Material shape set (see Shapes in Shape.kt).
 */
fun getShapes(): androidx.compose.material3.Shapes = Shapes
