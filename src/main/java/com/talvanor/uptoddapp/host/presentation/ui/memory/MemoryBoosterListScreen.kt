/*
 * Shows a searchable, filterable list of memory boosters, with favourite marks and a one-time
 * rewards dialog. BrainBoosterViewModel loads the list, and its LiveData response chooses between
 * a shimmer, an error sheet and the content. On success the response feeds FilterViewModel, which
 * supplies the rows the LazyColumn renders. It also seeds FavouriteViewModel's marks and fills the
 * research and tutorial links. Scroll movement on the list drives the fade of the search bar that
 * sits over it, and an undismissed rewards dialog blurs the screen and blocks the back gesture.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.MemoryBoosterList
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.badge.BadgeMusicDialogScreen
import com.talvanor.uptoddapp.host.presentation.ui.memory.compoent.MemoryShimmer
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.delay

/**
 * The controller may be null, as in the preview; every navigation call goes through a safe call,
 * so back, tutorial and dialog actions then do nothing.
 */
@Composable
fun MemoryBoosterListScreen(controller: NavController?) {
    val viewModel: BrainBoosterViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    // The research and tutorial links are filled on each successful render, so both click handlers
    // ignore clicks until the data has arrived.
    var researchLink by remember { mutableStateOf("") }
    val favouriteViewModel: FavouriteViewModel = viewModel()
    var tutorialLink by remember { mutableStateOf("") }
    // favMark holds the ids of marked boosters; rows read it for their state, and toggles replace
    // it as a whole through setFavMark.
    val favMark by favouriteViewModel.favMark.collectAsState()
    val context = LocalContext.current
    val searchQuery by filterViewModel.searchQuery.collectAsState()
    val filteredItemsSubCategories by filterViewModel.filteredItemsSubCategories.collectAsState()
    val triggerFilter by filterViewModel.triggerFilter.collectAsState()
    // Opened by the filter icon and closed by clear, apply or dismiss of the filter sheet.
    var buttomSheetOpen by remember { mutableStateOf(false) }
    // The pair holds the title and the tips text; the tips sheet's visibility is derived from the
    // tips text, and closing the sheet resets both parts.
    var tipsBottomSheet by remember { mutableStateOf(Pair("", "")) }

    // Kept with rememberSaveable so a recreated screen does not refetch after a success; Error
    // resets it so that a later entry loads again.
    val isApiLoaded = rememberSaveable { mutableStateOf(false) }

    val lazyListState = rememberLazyListState()
    // These last-seen index and offset values start at 0 and exist only to compare against the
    // next scroll position.
    val previousIndex = remember { mutableStateOf(0) }
    val previousScrollOffset = remember { mutableStateOf(0) }
    val scrollDirection = remember { mutableStateOf(ScrollPosition.IDLE) }

    // Hides the search bar while the list is scrolled toward the bottom
    val containerAlpha by animateFloatAsState(
        targetValue = when (scrollDirection.value) {
            // Scrolling down fades the search bar to 0 over 500 ms; TOP and the initial IDLE both
            // keep it fully visible.
            ScrollPosition.BOTTOM -> 0f
            else -> 1f
        },
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),  // Smooth transition
        label = "Item_Collected"
    )
    // snapshotFlow emits a new pair whenever the first visible index or its offset changes. For
    // example, (3, 120) followed by (3, 200) gives BOTTOM, while (2, 500) after that gives TOP
    // because the index dropped.
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
        }
            .collect { (currentIndex, currentOffset) ->
                val direction = if (currentIndex > previousIndex.value ||
                    (currentIndex == previousIndex.value && currentOffset > previousScrollOffset.value)
                ) {
                    ScrollPosition.BOTTOM
                } else {
                    // Any move that is not further down counts as TOP, so small upward scrolls
                    // bring the bar back at once.
                    ScrollPosition.TOP
                }

                // The previous values are updated only after the comparison, so each emission is
                // judged against the one before it.
                scrollDirection.value = direction
                previousIndex.value = currentIndex
                previousScrollOffset.value = currentOffset
            }
    }
    // Runs once when the screen enters composition and fetches after a 500 ms pause, unless a
    // saved success says the data is already there.
    LaunchedEffect(Unit) {
        if (!isApiLoaded.value) {
            delay(500)
            viewModel.getMemoryBoosterList()
        }
    }

    // The rewards value uses plain remember, while the flag uses rememberSaveable. After a
    // recreation the flag may already be set while the value is null again, so the value is
    // refilled from the response whenever it is null.
    var rewardsValue = remember { mutableStateOf<RewardsResponse?>(null) }
    // Three states: null means not yet decided, true means the dialog is showing and the screen is
    // blurred, and false means it was dismissed or not needed.
    var showRewards by rememberSaveable { mutableStateOf<Boolean?>(null) }
    // Saved across recreation so that server favourites are applied at most once per screen
    // instance.
    var favSeeded by rememberSaveable { mutableStateOf(false) }

    // Back pops the screen only when no rewards dialog is up; while showRewards is true and a
    // rewards value exists, this handler consumes the press and does nothing.
    BackHandler {
        if (showRewards == false || rewardsValue.value == null || showRewards == null) {
            controller?.popBackStack()
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) {
        MixPanelAnalyzed("BRAIN_BOOSTER_LIST_SCREEN")


        // The blur applies only while showRewards is true; the Scaffold's inner padding is kept in
        // both branches.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =
                if (showRewards != null && showRewards != false) Modifier.blur(10.dp)
                    .padding(it)
                else Modifier.padding(it)
        ) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top) {
                BackArrow(controller)
                FeatureTitleScreen(
                    "Memory Booster", 8, 16, 0, 0, false, true,
                    onReportClick = {

                    },
                    onResearchClick = {
                        if (researchLink.isNotEmpty()) {
                            // Hands the research URL to any app that can view it through
                            // ACTION_VIEW.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(researchLink)))
                        }
                    },
                    onHowToUseClick = {
                        if (tutorialLink.isNotEmpty()) {
                            // The tutorial value is used as a navigation route inside this
                            // NavController, not opened as a web link.
                            controller?.navigate(tutorialLink)
                        }
                    })
                TipsInformationBottomSheet(
                    !checkUserInput(tipsBottomSheet.second),
                    tipsBottomSheet.first,
                    tipsBottomSheet.second
                ) { tipsBottomSheet = Pair("", "") }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
                    Column(
                        verticalArrangement = Arrangement.Top
                    ) {

                        // Before the LiveData has posted anything its value is null, which shows
                        // the same shimmer as Loading.
                        when (val value = viewModel.memoryBoosterResponse.observeAsState().value) {
                            is ApiResponseWrapper.Error -> {
                                // Clearing the flag here lets the LaunchedEffect refetch the next
                                // time the screen is entered.
                                isApiLoaded.value = false
                                ErrorOccurredBottomSheet(
                                    getErrorText(
                                        value.data,
                                        value.exception
                                    ), controller
                                )
                            }

                            is ApiResponseWrapper.Loading -> {
                                Spacer(modifier = Modifier.height(100.dp))
                                MemoryShimmer()
                            }

                            is ApiResponseWrapper.Success -> {
                                isApiLoaded.value = true
                                val list = value.data as MemoryBoosterList
                                // The rewards decision is made once, from the first successful
                                // response; later recompositions keep whatever value it holds,
                                // including false after a dismiss.
                                if (showRewards == null) {
                                    showRewards = viewModel.showRewards(list.data.rewards)
                                }
                                if (rewardsValue.value == null) {
                                    rewardsValue.value = list.data.rewards
                                }
                                setLogCat(
                                    "TAG_FINE_TUNE",
                                    "data ${rewardsValue.value.toString()}"
                                )
                                // Filter data is seeded only while the filtered list is empty, so
                                // search and filter results already in FilterViewModel are not
                                // overwritten on recomposition.
                                if (filteredItemsSubCategories.isEmpty()) {
                                    filterViewModel.setMemoryBoosterList(list.data.brainBoosters)
                                }


                                researchLink = list.data.research
                                // A missing tutorial path becomes empty, which turns the how-to
                                // click into a no-op.
                                tutorialLink = list.data.s3Tutorial ?: ""
                                // Favourites are seeded from the server flags (isFavorited == 1)
                                // only once, while no local marks exist. Local toggles then stay
                                // authoritative; unmarking every item keeps them unmarked.
                                if (favMark.isEmpty() && !favSeeded) {
                                    favSeeded = true
                                    // For category A with boosters id 1 (isFavorited 1) and id 2
                                    // (isFavorited 0), and category B with id 3 (isFavorited 1),
                                    // the marks become [1, 3].
                                    favouriteViewModel.setFavMark(list.data.brainBoosters.map {
                                        it.boosters
                                    }.flatMap {
                                        it.filter {
                                            it.isFavorited == 1L
                                        }
                                    }.map {
                                        it.id
                                    })
                                }
                                // The filter sheet's options are built from the category names in
                                // the response, in their original order.
                                val memoryBooster = ContentFilter.Companion.memeoryBooster.getMemoryBooster(
                                    list.data.brainBoosters.map {
                                        it.category
                                    }
                                )

                                FilterQuestionBottomSheet(
                                    memoryBooster, triggerFilter,
                                    {
                                        // Both clear and apply close the sheet after updating
                                        // FilterViewModel, so the list recomposes with the new
                                        // filtered rows.
                                        filterViewModel.clearFilter()
                                        buttomSheetOpen = false
                                    },
                                    { it1 ->
                                        filterViewModel.applyFilter(it1)
                                        buttomSheetOpen = false
                                    },
                                    buttomSheetOpen,
                                    onDismiss = { buttomSheetOpen = false })
                                setLogCat("TAG_MEMORY_BOOSTER", "memory booster $list")
                                LazyColumn(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        end = 16.dp
                                    ),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    state = lazyListState
                                ) {
                                    // Rows come from FilterViewModel's filtered list, not from the
                                    // raw response, so search and filters shape what is shown.
                                    items(filteredItemsSubCategories) { item ->
                                        MemoryBoosterItem(
                                            item = item,
                                            controller = controller,
                                            favouriteList = favMark,
                                            onFavouriteClick = { id ->
                                                favouriteViewModel.setFavMark(
                                                    if (id in favMark) favMark - id else favMark + id
                                                )
                                            },
                                            onTipsClick = { title, tips ->
                                                tipsBottomSheet = Pair(title, tips)
                                            }
                                        )
                                    }
                                }
                            }

                            null -> {
                                Spacer(modifier = Modifier.height(100.dp))
                                MemoryShimmer()

                            }

                            else -> {

                            }
                        }
                    }

                    // Drawn after the list in the same Box and raised with zIndex, so the search
                    // bar overlays the top of the list instead of pushing it down.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(containerAlpha)
                            .background(Color.White)
                            .zIndex(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Column {

                            // Typing and the keyboard's done action both write the same query, so
                            // the results update live and again on submit.
                            FeatureSearchAndFilter(
                                searchQuery, 20, 16, "Search Brain Booster", 16,
                                onTextChange = {
                                    filterViewModel.setSearchQuery(it)

                                },
                                onFilterClicked = {
                                    buttomSheetOpen = true
                                },
                                onDoneKeyBoard = {
                                    filterViewModel.setSearchQuery(it)
                                }
                            )

                            // This fixed gap sits inside the faded overlay, beneath the search
                            // field.
                            Spacer(
                                modifier = Modifier.height(32.dp),
                            )
                        }
                    }
                }
            }
        }
        // Drawn outside the blurred Box, so the dialog itself stays sharp. Close and open both
        // leave the screen, while dismiss sets showRewards to false, which removes the blur and
        // re-enables back.
        if (rewardsValue.value != null && showRewards == true) {
            val response = rewardsValue.value
            BadgeMusicDialogScreen(
                content = response!!,
                onClose = { controller?.popBackStack() },
                onOpen = { controller?.popBackStack() },
                onDismiss = {
                    showRewards = false
                },
            )
        }

    }
}

/**
 * The preview passes a null controller, so every navigation action in it is inert.
 */
@Preview
@Composable
private fun _memoryBoosterListScreen() {
    TalvaNorTheme {
        MemoryBoosterListScreen(null)
    }
}
