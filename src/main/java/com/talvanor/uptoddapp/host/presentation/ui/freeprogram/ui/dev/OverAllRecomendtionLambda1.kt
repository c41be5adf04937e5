/*
 * Turns a no-argument click callback into a one-argument function; the argument is ignored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class OverAllRecomendtionLambda1(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
