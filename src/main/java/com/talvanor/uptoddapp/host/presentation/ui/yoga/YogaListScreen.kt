/*
 * Shows the yoga activity list, choosing among a loading shimmer, an error bottom sheet or a
 * pull-to-refresh list from the state of the yoga view model's response. On success the response
 * list is handed to the search view model, and the rows shown come back from that model's filtered
 * items, so the search text decides what appears. A scroll watcher compares each new first-visible
 * position with the previous one to tell the scroll direction. That direction drives a fade, so
 * the search bar above the list hides while scrolling down and returns otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponse
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.MessageStateUI
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.yoga.viewmodel.YogaViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

/**
 * Both view models come from viewModel() with no key, so each is scoped to the current
 * ViewModelStoreOwner and outlives recomposition; the list, query and refresh flag are read from
 * them as state.
 */
@Composable
fun YogaListScreen(
    controller: NavController?,
) {
    val yogaViewModel: YogaViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    val searchQuery by searchViewModel.searchQuery.collectAsState()
    val list  by searchViewModel.filteredItems.collectAsState()
    val isRefreshing by yogaViewModel.isRefreshing.collectAsState()

    // Pulling past the threshold calls getYogaViewModel() on the yoga view model, and the spinner
    // follows isRefreshing from that same model, so the model alone ends the refresh.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {yogaViewModel.getYogaViewModel()})
    val lazyListState = rememberLazyListState() // this is used to update when is top or bottom
    // Previous first-visible index and offset, written only by the scroll collector below after
    // each comparison; held in remembered state so recomposition does not reset them to 0.
    var lastScrollIndex by remember { mutableStateOf(0) }
    var lastScrollOffset by remember { mutableStateOf(0) }
    val scrollPositionState = remember { mutableStateOf(ScrollPosition.IDLE) }

    // Fades the search bar to 0 over 500 ms while the last detected direction is BOTTOM, and back
    // to 1 for TOP or IDLE.
    val alpha: Float by animateFloatAsState(
        targetValue = if (scrollPositionState.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ), label = "Item_Collected"
    )


    // just check the scroll position
    LaunchedEffect(lazyListState) {
        // snapshotFlow only emits when a state read inside the block changes. Reading
        // firstVisibleItemIndex and firstVisibleItemScrollOffset inside the block is what makes
        // it re-emit on scroll.
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
            .collect { (firstVisibleItemIndex, firstVisibleItemScrollOffset) ->
                scrollPositionState.value = when {
                    // The index test runs before the offset test because the offset restarts when
                    // a new item becomes first; going from index 2 offset 80 to index 3 offset 0
                    // must read as BOTTOM even though the offset fell.
                    firstVisibleItemIndex > lastScrollIndex -> ScrollPosition.BOTTOM
                    firstVisibleItemIndex < lastScrollIndex -> ScrollPosition.TOP
                    // Within the same first item the offset decides, e.g. index 2 offset 40 to
                    // index 2 offset 80 gives BOTTOM, and back to 40 gives TOP.
                    firstVisibleItemScrollOffset > lastScrollOffset -> ScrollPosition.BOTTOM
                    firstVisibleItemScrollOffset < lastScrollOffset -> ScrollPosition.TOP
                    else -> ScrollPosition.IDLE
                }
                // The stored values are updated only after the comparison; writing them first
                // would compare the pair with itself and always yield IDLE.
                lastScrollIndex = firstVisibleItemIndex
                lastScrollOffset = firstVisibleItemScrollOffset
            }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("YOGA_LIST_SCREEN")

        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            BackArrow(controller)
            FeatureTitleScreen(
                "Yoga", 0, 18, 0, 18, false, false, false,
                onReportClick = {},
                onResearchClick = {}
            )
              // Box stacks its children, so the search bar declared after the content Column draws
              // over the top of the list, and its zIndex keeps it above.
              Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                  Column {

                      // observeAsState starts as null until the LiveData holds a value, which is
                      // why a separate null branch exists below.
                      when (val yogaList = yogaViewModel.yogaResponse.observeAsState().value) {
                          is ApiResponseWrapper.Error -> {
                              // getErrorText builds the message from the error's data and
                              // exception; the bottom sheet also gets the nav controller.
                              ErrorOccurredBottomSheet(
                                  textString = getErrorText(yogaList.data, yogaList.exception),
                                  navController = controller
                              )
                          }

                          is ApiResponseWrapper.Loading -> {
                              // The 100 dp spacer keeps the shimmer clear of the search bar that
                              // overlays the top of this Box.
                              Spacer(modifier = Modifier.padding(top = 100.dp))
                              ColorScreenShimmer(
                                  size = 4,
                                  showColor = false,
                                  modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                  ratio = 1.5f
                              )
                          }

                          is ApiResponseWrapper.Success -> {

                              // A safe cast, so a success whose data is not a YogaResponse, or has
                              // no data or list, yields an empty list instead of throwing.
                              val yogaResponse: YogaResponse? = yogaList.data as? YogaResponse
                              val yogaList = yogaResponse?.data?.list ?: listOf()
                              // Runs during composition whenever this branch recomposes; the rows
                              // below come from filteredItems, not from this local list.
                              searchViewModel.setYogaList(yogaList)

                              Box(
                                  modifier = Modifier
                                      .pullRefresh(pullRefreshState),
                                  contentAlignment = Alignment.TopStart
                              ) {
                                  // Shares lazyListState with the scroll watcher above; without it
                                  // no direction would be detected and the search bar would never
                                  // fade.
                                  LazyColumn(
                                      modifier = Modifier.fillMaxSize(),
                                      state = lazyListState
                                  ) {
                                      // Rows that are not YogaResponseItem render nothing; each
                                      // rendered row logs an analytics event named with its title.
                                      itemsIndexed(list) { index, item ->
                                          if (item is YogaResponseItem) {
                                              MixPanelAnalyzed("Yoga_ITEM_${item.title}")
                                              YogaQuestionCard(
                                                  item = item,
                                                  controller = controller
                                              )
                                          }
                                      }
                                      // A footer is always appended, so even an empty list shows a
                                      // message: if a search matches nothing, the list is empty
                                      // and the text reads "No Yoga Found".
                                      item{
                                          val message = if(list.isEmpty()) "No Yoga Found" else "No more Yoga"
                                          MessageStateUI(animationFile = R.raw.empty, message = message, isEmpty = true)
                                      }
                                  }

                                  // when you pull to refresh
                                  PullRefreshIndicator(
                                      refreshing = isRefreshing,
                                      state = pullRefreshState,
                                      modifier = Modifier
                                          .padding(top = 100.dp)
                                          .align(Alignment.TopCenter)
                                  )
                              }

                          }
                          // Same shimmer as Loading but with 160 dp top padding, shown before the
                          // response holds any value.
                          null -> {
                              Spacer(modifier = Modifier.padding(top = 100.dp))
                              ColorScreenShimmer(
                                  size = 4,
                                  showColor = false,
                                  modifier = Modifier.padding(top=160.dp, start = 16.dp, end = 16.dp),
                                  ratio = 1.5f
                              )
                          }
                          else -> {}
                      }

                  }
                  // ✅ Search Bar & Filter Button, composed only while visible, so at alpha 0 it
                  // takes no touches.
                  if (alpha > 0f) Box(
                      modifier = Modifier
                          .fillMaxWidth()
                          .alpha(alpha = alpha)
                          .background(Color.White)
                          .zIndex(1f),
                      contentAlignment = Alignment.Center
                  ) {
                      Column {
                          // Each keystroke goes to onSearchQueryChanged, and the field shows
                          // searchQuery collected from the same model, so the text lives in the
                          // view model; the filter button is hidden and its click does nothing.
                          FeatureSearchAndFilter(
                              searchQuery, 16, 16, "Search Yoga Activity", 16,
                              showFilter = false,
                              onTextChange = {
                                  searchViewModel.onSearchQueryChanged(it)
                              },
                              onFilterClicked = {}
                          )
                          // Gives the overlay 32 dp of white below the field, covering the top of
                          // the list.
                          Spacer(modifier = Modifier.height(32.dp))
                      }
                  }

              }
        }
    }


}

/**
 * Preview wraps nothing but the app theme, so it renders an empty surface without view models or
 * navigation.
 */
@Preview
@Composable
private fun _yogaScreen() {
    TalvaNorTheme {
    }

}
