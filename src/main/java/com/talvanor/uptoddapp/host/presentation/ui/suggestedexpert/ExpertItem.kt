/*
 * Renders one row of a paged expert list inside a lazy list. It looks up the item at the row index
 * and shows its profile card. The card's main click goes to the follow-or-open handler, and its
 * view click goes to the open-profile handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel.SuggestedExpertViewModel

internal class ExpertItem(private val featuredExpert:LazyPagingItems<FeaturedExpert>, private val viewModel: SuggestedExpertViewModel, private val navController: NavController?) {
   @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
       // A null item, such as a placeholder not yet loaded, renders nothing for this row.
       val expert = featuredExpert[p2]
       expert?.let {
           ShowSuggestionProfile(expert = expert, onClick = ExpertCardClickHandler(viewModel,navController), onViewClick = ExpertCardOpenHandler(expert,navController))
       }
    }
}
