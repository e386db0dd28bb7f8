package com.altazo.app_common.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Random

/** Swipe to reveal (usually) delete option. Wraps a data item with its swipe offset and revealed state. */
class SwipeToRevealItem<T>(var item: T) {
    /**
     * The key comes from an unseeded random draw, so two items can get the same key; it does not
     * follow the wrapped item's identity.
     */
    var key = Random().nextInt()
    /**
     * Both fields are Compose state, so any change recomposes the rows that read them.
     */
    var offsetX by mutableFloatStateOf(0f)
    var isRevealed by mutableStateOf(false)
}
