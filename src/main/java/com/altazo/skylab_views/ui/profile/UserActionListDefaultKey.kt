/*
 * Returns null for any input, so lazy lists key each item by its position.
 */
package com.altazo.skylab_views.ui.profile

val UserActionListDefaultKey: (Any?) -> Nothing? = { null }
