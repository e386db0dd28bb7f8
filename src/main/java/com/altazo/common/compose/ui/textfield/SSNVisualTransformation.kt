/*
 * Formats a raw nine-character entry as XXX-XX-XXXX for display in a Compose text field. The
 * companion's transform inserts the dashes. filter wraps that output with an offset mapping
 * between raw and displayed cursor positions. Instances compare equal by type.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The value is transformed from "XXXXXXXXX" to XXX-XX-XXXX
 */
class SSNVisualTransformation : VisualTransformation {
    companion object {
        fun transform(text: String): String = transform(AnnotatedString(text)).toString()
        /**
         * Takes groups of 3, 2 and 4 characters, capping each end at the text length. A dash is
         * added once a group is complete, so "123" shows as "123-" and "12345" as "123-45-". Blank
         * input gives empty text, and characters after the ninth are not shown.
         */
        fun transform(text: AnnotatedString): AnnotatedString = buildAnnotatedString {
            if (text.isNotBlank()) {
                append(text.subSequence(0, 3.coerceAtMost(text.length)).toString())
                if (text.length >= 3) {
                    append("-")
                }
                if (text.length > 3) {
                    append(text.subSequence(3, 5.coerceAtMost(text.length)).toString())
                }
                if (text.length >= 5) {
                    append("-")
                }
                if (text.length > 5) {
                    append(text.subSequence(5, 9.coerceAtMost(text.length)).toString())
                }
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(transform(text), object : OffsetMapping {
            // Offsets 0 to 2 are unchanged, 3 and 4 shift by one dash, and 5 to 8 shift by two, so
            // offset 3 maps to 4, just after "123-". Offset 9 and beyond clamp to 11, the length
            // of the full formatted value.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 2 -> offset
                    offset <= 4 -> offset + 1
                    offset <= 8 -> offset + 2
                    else -> 11
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    // The inverse mapping. Transformed 4 maps to 3 and 7 maps to 5. Anything past
                    // 11 clamps to the 9-digit end.
                    offset <= 3 -> offset
                    offset <= 6 -> offset - 1
                    offset <= 11 -> offset - 2
                    else -> 9
                }
            }
        })
    }

    /**
     * The class has no state, so equality is by type only, and hashCode matches by using the
     * class's hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SSNVisualTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
