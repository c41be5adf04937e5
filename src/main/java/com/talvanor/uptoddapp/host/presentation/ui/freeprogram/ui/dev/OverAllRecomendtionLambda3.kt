/*
 * Adapts a click callback to a one-argument function whose argument is never read.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class OverAllRecomendtionLambda3(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
