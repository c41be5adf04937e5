/*
 * Shares one grocery item over WhatsApp: the view model builds share content from the item's desc,
 * groceryToDate and groceryFrom, and the hosting activity sends it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.utils.shareOnWhatsApp

internal class ShareGroceryAction(
    private val context: Context,
    private val data: GroceryItem,
    private val viewModel: GroceryViewModel
) : () -> Unit {
    override fun invoke() {
        // A context that is not an Activity makes this cast throw a ClassCastException.
        val activity = context as Activity?
        if (activity != null) {
            activity.shareOnWhatsApp(
                viewModel.shareGroceryWhatsapp(
                    data.desc.split(","),
                    data.groceryToDate,
                    data.groceryFrom
                )
            )
        }
    }
}
