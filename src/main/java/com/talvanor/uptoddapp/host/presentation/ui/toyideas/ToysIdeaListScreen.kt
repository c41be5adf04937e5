/*
 * Requests toy suggestions from ToysIdeaDetailViewModel and picks a view from the latest LiveData
 * value. A success shows the card list, an error shows an error sheet, and anything else shows a
 * shimmer, including the time before the first value. Each card's tap handler comes from
 * ToysIdeaDetailNavigation, which carries the chosen toy to the detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.toyideas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.toysuggestion.ToySuggestionResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.toyideas.viewmodel.ToysIdeaDetailViewModel
import com.talvanor.uptoddapp.host.presentation.ui.yoga.ContentListCard
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * The toy suggestions, one card each; a tap opens the toy's detail through
 * ToysIdeaDetailNavigation. The list is asked for once per visit of the screen.
 */
@Composable
fun ToysIdeaListScreen(navController: NavController?) {
    // viewModel() returns the same instance across recompositions, so the LiveData and its last
    // value outlive them.
    val viewModel: ToysIdeaDetailViewModel = viewModel()
    // The flag is remembered, so an effect rerun in the same composition does not fetch twice.
    // Leaving the screen drops it, and the next visit fetches again.
    val apiLoaded = remember(ApiLoadedStateInitializer)
    // With Unit as the key, the block runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        if (!apiLoaded.value) {
            apiLoaded.value = true
            viewModel.getToysSuggestionResponse()
        }
    }
    // Null until the LiveData holds a value, which routes to the shimmer branch.
    val response by viewModel.toySuggestionResponse.observeAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("TOYS_IDEA_LIST_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            BackArrow(navController)
            FeatureTitleScreen(
                "Toy Ideas", 0, 16, 0, 16, false, false, false,
                onReportClick = {},
                onResearchClick = {}
            )
            when (val result = response) {
                is ApiResponseWrapper.Success -> {
                    // A null payload, or one of another type, gives an empty list, so only the
                    // trailing spacer is shown.
                    val toys = (result.data as? ToySuggestionResponse)?.data ?: emptyList()
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keys are toy ids, which must be unique because LazyColumn rejects
                        // duplicate keys.
                        items(toys, key = { it.id }) { toy ->
                            ContentListCard(
                                toy.s3Image,
                                toy.title,
                                toy.description,
                                ToysIdeaDetailNavigation(navController, toy)
                            )
                        }
                        // Leaves 100dp of empty space after the last card.
                        item { Spacer(modifier = Modifier.height(100.dp)) }
                    }
                }

                is ApiResponseWrapper.Error -> {
                    ErrorOccurredBottomSheet(
                        textString = getErrorText(result.data, result.exception),
                        navController = navController
                    )
                }

                else -> {
                    // ratio = 1.5f matches ContentPicture's 3:2 shape, so the placeholders have
                    // the same proportions as the cards.
                    ColorScreenShimmer(
                        4,
                        false,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        ratio = 1.5f
                    )
                }
            }
        }
    }
}
