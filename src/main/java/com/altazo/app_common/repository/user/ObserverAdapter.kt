/*
 * Wraps a plain function as a LiveData Observer, forwarding each value to it.
 */
package com.altazo.app_common.repository.user

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // hashCode below matches this rule, so equal adapters also hash alike.
        return other is ObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
