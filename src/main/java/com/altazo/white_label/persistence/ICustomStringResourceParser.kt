/*
 * Contract for resolving a string resource from input text, a prefix and a fallback.
 */
package com.altazo.white_label.persistence

import com.altazo.white_label.Constants

interface ICustomStringResourceParser {
  fun parseStringResource(
    prefix: String = Constants.TEXT_RES_PREFIX,
    input: String?,
    fallback: String?
  ): String
}
