package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class UserHandleVisualTransformation : VisualTransformation {
    companion object : ITransformable {
        override fun transform(text: AnnotatedString): AnnotatedString = buildAnnotatedString {
            if (text.isNotBlank()) {
                // An "@" is prefixed only when missing, and filter's offset mapping shifts only
                // when it was added.
                if (!text.startsWith("@")) {
                    append("@")
                }
                append(text)
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val prefix = if (text.isNotBlank() && !text.startsWith("@")) 1 else 0
        return TransformedText(transform(text), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val length = text.length
                return when {
                    // With empty text there is no "@", so the cursor stays at 0. Otherwise offset
                    // 0 is placed after the prefix, if one was added.
                    offset < 1 -> if (length == 0) 0 else prefix
                    else -> offset + prefix
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    // Positions at or after an added "@" shift back by one, and offset 0 stays 0.
                    offset < 1 -> offset
                    else -> offset - prefix
                }
            }
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UserHandleVisualTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
