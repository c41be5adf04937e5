/*
 * Adapts a no-argument click callback into a one-argument function that ignores its argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class LanguageFeedBackLambda2(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
