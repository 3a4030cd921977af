/*
 * Adapts a Kotlin lambda into a lifecycle Observer. equals and hashCode come from the wrapped
 * function, so two wrappers around the same lambda compare equal and hash alike, even when they
 * are separate instances.
 */
package com.pelvolix.title.league.gtlm

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*>  = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
