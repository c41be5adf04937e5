/*
 * Handles a country pick from a menu: it records the country's name as the pricing country,
 * requests purchase data for it, then closes the menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel

internal class SelectCountryAction(
    private val viewModel: PurchaseViewModel, private val country: Triple<String, String, Int>,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.selectPricingCountry(country.first)
        viewModel.getPurchaseResponse(country = country.first)
        showMenu.value = false
    }
}
