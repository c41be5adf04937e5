/*
 * Opens the recipe detail screen for the captured diet detail by adding the recipe id to the route
 * as an extra path segment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeRecipeDetailNavigation(
    private val navController: NavController?,
    private val dietDetail: DietDetail
) : () -> Unit {

    override fun invoke() {
        navController?.safeNavigation(
            "${NavigationList.recipe_detail_screen}/${dietDetail.recipe?.id}"
        )
    }
}
