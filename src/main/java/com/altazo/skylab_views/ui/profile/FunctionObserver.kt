package com.altazo.skylab_views.ui.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Equality follows the wrapped function, so observers wrapping the same function compare equal.
internal class FunctionObserver<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Forwards each emitted value straight to the wrapped function.
     */
    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = when {
        // Any other observer that is also a FunctionAdapter matches when the delegates are equal,
        // so removing an observer by lambda works.
        other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }

    /**
     * Hashes the delegate so it agrees with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
