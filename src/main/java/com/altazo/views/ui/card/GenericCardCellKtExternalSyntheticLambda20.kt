package com.altazo.views.ui.card

import java.util.function.Predicate

// Adapts a Kotlin function to a java.util.function.Predicate
class GenericCardCellKtExternalSyntheticLambda20(private val function: Function1<Any?, Boolean>) : Predicate<Any?> {

    /**
     * Forwards the value unchanged and returns the function's result.
     */
    override fun test(value: Any?): Boolean {
        return function(value)
    }
}
