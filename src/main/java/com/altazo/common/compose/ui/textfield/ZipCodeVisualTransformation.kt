/*
 * Formats a raw entry of up to nine characters as XXXXX-XXXX for display in a Compose text field.
 * The companion's transform inserts the single dash, and filter supplies a matching offset
 * mapping. Any two instances compare equal.
 */
package com.altazo.common.compose.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The value is transformed from "XXXXXXXXX" to XXXXX-XXXX
 */
class ZipCodeVisualTransformation : VisualTransformation {
    companion object {

        fun transform(text: String): String = transform(AnnotatedString(text)).toString()

        /**
         * Unlike the other formats, the dash appears only once a sixth character exists. So
         * "12345" stays "12345" while "123456" becomes "12345-6". Characters after the ninth are
         * not shown.
         */
        fun transform(text: AnnotatedString): AnnotatedString = buildAnnotatedString {
            if (text.isNotBlank()) {
                append(text.subSequence(0, 5.coerceAtMost(text.length)).toString())
                if (text.length > 5) {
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
            // Because the dash is not shown until a sixth character exists, offsets up to 5 are
            // unchanged. Offsets 6 to 8 shift by one, so 6 maps to 7, and 9 or more clamp to 10.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 5 -> offset
                    offset <= 8 -> offset + 1
                    else -> 10
                }
            }

            // Transformed 6, just after the dash, maps back to 5. Offsets up to 9 drop by one, and
            // anything larger clamps to the ninth raw character.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    offset <= 5 -> offset
                    offset <= 9 -> offset - 1
                    else -> 9
                }
            }
        })
    }

    /**
     * No state is held, so equality is by type alone, and hashCode uses the class's hash to agree
     * with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZipCodeVisualTransformation
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
