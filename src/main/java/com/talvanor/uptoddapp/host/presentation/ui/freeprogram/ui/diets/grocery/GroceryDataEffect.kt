/*
 * Suspending effect that calls the view model's getData on each invocation, so loading runs inside
 * whichever coroutine invokes it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import kotlinx.coroutines.CoroutineScope

internal class GroceryDataEffect(private val viewModel: GroceryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getData()
    }
}
