package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

/**
 * Per-row content for the recipe list, built from the filtered list and favourite ids.
 */
class RecipeItemContent(
    private val filterList: State<List<Any>>,
    private val navController: NavController?,
    private val favIds: State<List<Int>>,
    private val markFavouriteViewModel: FavouriteViewModel
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
    }
}
