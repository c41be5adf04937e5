package com.talvanor.uptoddapp.host.presentation.ui.toyideas

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.toysuggestion.ToysData
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * A null controller or toy makes invoke do nothing.
 */
internal class ToysIdeaDetailNavigation(
    private val navController: NavController?,
    private val toy: ToysData?
) : () -> Unit {
    override fun invoke() {
        // Hands the selected toy to the detail screen through the current back stack entry
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "my_toy_object",
            toy
        )
        // The toy must be stored before navigating, since it goes on the entry that is current
        // now, which becomes the previous entry of the detail screen.
        navController?.safeNavigation(NavigationList.toysIDEAScreenDetail)
    }
}
