/*
 * Bundles the modifier, annotated text, clickability, line limit and expanded flag, plus a mutable
 * holder whose layout result starts null until set.
 */
package com.altazo.app_common.ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

data class ExpandableTextResults(
    val modifier : Modifier,
    val text : AnnotatedString,
    val isClickable : Boolean,
    val maxLines : Int,
    val isExpanded : Boolean,
    var textLayoutResultState : MutableState<TextLayoutResult?>
) {

}
