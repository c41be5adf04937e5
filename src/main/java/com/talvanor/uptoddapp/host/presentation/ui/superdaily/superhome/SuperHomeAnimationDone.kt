/*
 * Callback with no arguments that, when invoked, tells the view model the animation is done by
 * passing true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel

internal class SuperHomeAnimationDone(
    private val viewModel: SuperDailyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setAnimationDone(true)
    }
}
