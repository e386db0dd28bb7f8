package com.altazo.views.ui.purchase

// Small helpers the cart's total rows read their values with.

/** True when this equals [other]; a null only equals null. */
internal fun Boolean?.doesEqual(other: Boolean?): Boolean = this == other

/** [block]'s value when this is true, otherwise null (so an elvis can supply the other value). */
internal inline fun <T> Boolean.ifTrue(block: () -> T): T? = if (this) block() else null

/** True when this or any of [others] is true; the others are evaluated only as needed. */
internal fun Boolean.orAll(vararg others: () -> Boolean): Boolean = this || others.any { it() }

/** This amount, or zero when it is negative. */
internal fun Double.positiveOrElseReturnZero(): Double = if (this > 0.0) this else 0.0

/** This count, or zero when it is negative. */
internal fun Long.positiveOrElseReturnZero(): Long = if (this > 0L) this else 0L
