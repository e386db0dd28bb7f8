/*
 * Sets the app's corner-radius scale, builds the Material 3 Shapes from it, and offers composable
 * getters that return a shape for each kind of widget. Paired getters square off one side, so two
 * widgets set next to each other read as one joined outline: sign-up with log-in, and a
 * verification field with its button. Getters that read MaterialTheme.shapes follow whatever
 * Shapes the enclosing theme provides. The rest return fixed shapes.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.SharedConstants

val DefaultExtraSmallCornerSize :Dp = 3.dp
val DefaultSmallCornerSize :Dp = 5.dp
val DefaultMediumCornerSize :Dp = 10.dp
val DefaultLargeCornerSize :Dp = 16.dp
val DefaultExtraLargeCornerSize :Dp = 24.dp

/**
 * Each Material slot gets a uniform radius from the scale above. For example, medium rounds all
 * four corners by 10.dp.
 */
val Shapes = Shapes(
  extraSmall = RoundedCornerShape(DefaultExtraSmallCornerSize),
  small = RoundedCornerShape(DefaultSmallCornerSize),
  medium = RoundedCornerShape(DefaultMediumCornerSize),
  large = RoundedCornerShape(DefaultLargeCornerSize),
  extraLarge = RoundedCornerShape(DefaultExtraLargeCornerSize)
)

/**
 * Uses the fixed medium radius rather than the theme's. Only the start corners are rounded by
 * 10.dp, and the end edge stays square so a flat-start shape can sit against it.
 */
@Composable
fun getFlatEndSideShape(): CornerBasedShape = RoundedCornerShape(
                                        topStart = DefaultMediumCornerSize,
                                        topEnd = 0.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = DefaultMediumCornerSize)

@Composable
fun getFlatStartSideShape(): CornerBasedShape = RoundedCornerShape(
                                          topStart = 0.dp,
                                          topEnd = DefaultMediumCornerSize,
                                          bottomEnd =  DefaultMediumCornerSize,
                                          bottomStart = 0.dp)

@Composable
fun getSignUpButtonShape() = getFlatEndSideShape()

@Composable
fun getLogInButtonShape() = getFlatStartSideShape()

/**
 * Copies the theme's medium shape and keeps only its end corners rounded. It matches
 * getVerifyTextInputShape, which squares the opposite side, so the field and the button meet on
 * one flat seam.
 */
@Composable
fun getVerifyButtonShape(): CornerBasedShape {
  return MaterialTheme.shapes.medium.copy(
    topStart = ZeroCornerSize,
    bottomStart = ZeroCornerSize
  )
}

@Composable
fun getVerifyTextInputShape(): CornerBasedShape {
  return MaterialTheme.shapes.medium.copy(
    topEnd = ZeroCornerSize,
    bottomEnd = ZeroCornerSize
  )
}

@Composable
fun getGenericCircleShape(): Shape {
  return CircleShape
}

@Composable
fun getGenericRectangleShape(): Shape {
  return RectangleShape
}

@Composable
fun getGenericSurfaceShape(): Shape {
  return MaterialTheme.shapes.small
}

@Composable
fun getGenericButtonShape(): Shape {
  return MaterialTheme.shapes.small
}

/**
 * The corner size is a percentage of the shape's smaller side. Both ends therefore stay fully
 * rounded whatever the button's height.
 */
@Composable
fun getGenericPillButtonShape(): Shape {
  return RoundedCornerShape(100)
}

@Composable
fun getGenericInputTextFieldShape(): Shape {
  return MaterialTheme.shapes.small
}

@Composable
fun getGenericCardShape(): Shape {
  return RoundedCornerShape(SharedConstants.CARD_ROUNDED_CORNER)
}

@Composable
fun getGenericProfileImageShape(): Shape {
  return MaterialTheme.shapes.small
}
