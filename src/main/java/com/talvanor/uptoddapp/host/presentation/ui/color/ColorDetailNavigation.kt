/*
 * Click action that stores a color Data item in the current back-stack entry's saved state under a
 * fixed key, then opens the color detail route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.color.Data
import com.talvanor.uptoddapp.host.navigation.NavigationList

class ColorDetailNavigation(private val navController: NavController?,
                            private val toySelectionScreenModel: Data): () -> Unit {

    override fun invoke() {
        // The save must come before navigate, which changes the current entry; a null controller
        // turns both calls into no-ops.
        navController?.currentBackStackEntry?.savedStateHandle?.set("my_color_object", toySelectionScreenModel)
        navController?.navigate(NavigationList.colorScreenDetail)
    }
}
