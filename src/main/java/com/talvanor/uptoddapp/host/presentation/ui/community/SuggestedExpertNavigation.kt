/*
 * Callback that opens the suggested-experts destination. Unlike the other handlers here, it builds
 * the destination without a controller and calls navigate directly.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SuggestedExpertNavigation(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        val dest = AppFeatureNavigation("SUGGESTED_EXPERT", null)
        // Navigation runs only when checkUserInput returns false and a controller is present.
        if (!dest.checkUserInput()) {
            navController?.navigate(dest)
        }
    }
}
