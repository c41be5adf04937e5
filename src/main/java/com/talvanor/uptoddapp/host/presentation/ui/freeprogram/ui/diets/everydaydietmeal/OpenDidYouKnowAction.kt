/*
 * Click handler that opens the did-you-know route through safeNavigation; when built with a null
 * controller, invoking it is a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenDidYouKnowAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.let { it.safeNavigation(NavigationList.did_you_know_screen) }
    }
}
