/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose onChanged simply calls it.
 */
package com.altazo.views.ui.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }


    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * function object are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }



}
