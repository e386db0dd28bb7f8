/*
 * Picks which animation a LoadingDots row plays, passed as its type argument.
 */
package com.altazo.common.compose.ui.animation.loading.dots

enum class LoadingDotsType {
  PULSING, ELASTIC, FLASHING, TYPING, COLLISION
}
