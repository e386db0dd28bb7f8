/*
 * Declares a text formatter whose String overload delegates to the AnnotatedString overload, which
 * by default returns empty text.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString

interface ITransformable {
    fun transform(text: String): String = transform(AnnotatedString(text)).toString()
    fun transform(text: AnnotatedString): AnnotatedString = AnnotatedString.Builder().toAnnotatedString()
}
