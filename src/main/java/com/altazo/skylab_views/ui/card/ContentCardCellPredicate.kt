/*
 * Adapts a Kotlin (Any?) -> Boolean lambda to a Java Predicate by delegating test to it.
 */
package com.altazo.skylab_views.ui.card

import java.util.function.Predicate

class ContentCardCellPredicate (private val function: (Any?) -> Boolean) :
    Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return function.invoke(t)
    }
}
