/*
 * Sets the short view model's flag to true when invoked. Nothing here resets it, so once run it
 * stays set for that view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel
import kotlin.jvm.internal.Lambda

internal class SetShortViewModelLambda(
    private val viewModel: ShortViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.isShortViewModel = true
    }
}
