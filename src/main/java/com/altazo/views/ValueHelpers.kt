package com.altazo.views

import com.altazo.sdk.responses.AbstractBaseResponse

/**
 * The response itself when it is present and valid, else null.
 */
fun <T : AbstractBaseResponse> T?.validOrNull(): T? = if (this?.isValid() == true) this else null

/**
 * The response itself when it is valid and passes [check], else null.
 */
fun <T : AbstractBaseResponse> T.validOrNull(check: (T) -> Boolean): T? =
    if (isValid() == true && check(this)) this else null

/**
 * The value, or false when it is null.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
