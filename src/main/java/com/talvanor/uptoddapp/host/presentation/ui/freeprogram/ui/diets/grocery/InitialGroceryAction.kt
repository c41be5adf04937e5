/*
 * No-argument callback that forwards every call to the view model's initialGrocery and does
 * nothing else.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class InitialGroceryAction(private val viewModel: GroceryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.initialGrocery()
    }
}
