/*
 * Forwards each invocation of this no-argument function straight to the click callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class OverAllGrowthFeedBackLambda1(private val onClick: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onClick()
    }
}
