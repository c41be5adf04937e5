/*
 * Callback that opens the detail screen for one Disease.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.grandmaatips.Disease
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenDiseaseDetailAction(
    private val navController: NavController?,
    private val disease: Disease
) : () -> Unit {

    override fun invoke() {
        // Builds the route as the detail base plus "/" plus the id, so id 42 ends in "/42". A null
        // navController makes the call do nothing.
        navController?.safeNavigation(NavigationList.grandMaaTipsDetail + "/" + disease.id)
    }

}
