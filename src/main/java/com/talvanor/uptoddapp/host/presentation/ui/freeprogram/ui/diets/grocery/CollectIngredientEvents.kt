/*
 * Suspends while collecting the view model's events and shows each event as a toast unless
 * checkUserInput returns true for it; it returns only once the flow completes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import android.content.Context
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.flow.collectLatest

suspend fun collectIngredientEvents(viewModel: GroceryViewModel, context: Context) {
    viewModel.events.collectLatest { event ->
        if (!event.checkUserInput())
            context.toastMsg(event)
    }

}
