/*
 * Draws one suggested expert row of a lazy list by its index. Follow clicks go to the view model,
 * and profile actions go to the NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel

private class SuggestionItemContent(
    private val items: List<Any?>,
    private val viewModel: CommunityFollowingAndFollowerViewModel,
    private val navController: NavController?,
): @Composable LazyItemScope.(
    index: Int,
) -> Unit{
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each item is cast to FeaturedExpert, so the list must hold only experts; any other type,
        // or a null, fails here. The LazyItemScope receiver is not used.
        ShowSuggestionProfile(expert = items[index] as FeaturedExpert, onClick = SuggestionFollowAction(viewModel), onSuggestionAction = SuggestionProfileAction(navController))
    }
}
