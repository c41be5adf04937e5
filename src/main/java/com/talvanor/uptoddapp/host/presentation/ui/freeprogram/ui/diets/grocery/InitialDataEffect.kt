/*
 * Suspending effect that calls the view model's initialData on each invocation, inside the
 * caller's coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import kotlinx.coroutines.CoroutineScope

internal class InitialDataEffect(private val viewModel: GroceryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialData()
    }
}
