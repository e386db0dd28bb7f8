/*
 * Formats a raw date entry of up to eight characters as YYYY-MM-DD for display in a Compose text
 * field, leaving the stored value unchanged. The companion's transform builds the dashed text.
 * filter pairs that text with an offset mapping so cursor and selection positions translate
 * between the raw and displayed strings. Any two instances compare equal.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The value is transformed from "YYYYMMDD" to YYYY-MM-DD
 */
class DateOfBirthVisualTransformation : VisualTransformation {
    companion object {
        fun transform(text: String): String = transform(AnnotatedString(text)).toString()
        /**
         * Slices the input into groups of 4, 2 and 2 characters, capping each end at the text
         * length so short input is never over-read. A dash follows a group as soon as that group
         * is complete, so "2001" shows as "2001-" and "200105" as "2001-05-". Blank text yields an
         * empty result, and characters after the eighth are not shown.
         */
        fun transform(text: AnnotatedString): AnnotatedString = buildAnnotatedString {
            if (text.isNotBlank()) {
                append(text.subSequence(0, 4.coerceAtMost(text.length)).toString())
                if (text.length >= 4) {
                    append("-")
                }
                if (text.length > 4) {
                    append(text.subSequence(4, 6.coerceAtMost(text.length)).toString())
                }
                if (text.length >= 6) {
                    append("-")
                }
                if (text.length > 6) {
                    append(text.subSequence(6, 8.coerceAtMost(text.length)).toString())
                }
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(transform(text), object : OffsetMapping {
            // Offsets 0 to 3 fall in the year and are unchanged. Offsets 4 and 5 move past one
            // dash, and 6 and 7 move past two, so offset 4 maps to 5, just after "2001-". Offset 8
            // and beyond clamp to 10, the end of a full date.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 3 -> offset
                    offset <= 5 -> offset + 1
                    offset <= 7 -> offset + 2
                    else -> 10
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    // This is the inverse of originalToTransformed. Transformed 5 (after "YYYY-")
                    // maps back to 4, and anything past 10 clamps to the 8-digit end.
                    offset <= 4 -> offset
                    offset <= 7 -> offset - 1
                    offset <= 10 -> offset - 2
                    else -> 8
                }
            }
        })
    }

    /**
     * The class holds no state, so any instance equals any other, and hashCode agrees by using the
     * class's hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DateOfBirthVisualTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
