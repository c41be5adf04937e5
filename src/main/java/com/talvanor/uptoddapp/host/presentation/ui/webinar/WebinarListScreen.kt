/*
 * Shows the webinar list: it watches the view model's webinarResponse, shows a shimmer while that
 * is null or Loading, an error sheet on Error, and on Success the filtered list under a header
 * that fades out. Each Success hands the webinars to FilterViewModel, and the LazyColumn draws
 * filteredItems rather than the raw response, so search and filter changes flow through that
 * model. A snapshotFlow over the list's scroll position sets scrollDirection, which drives the
 * header's alpha animation. Remembered flags open the bottom sheets. isRegistered is worked out
 * once per load and is reset to null on Loading; when isLiveWebinar is set, that first decision
 * can act on the upcoming webinar without a tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.MasterClassPopupMissing
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.WebinarJoinDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.getWhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.presentation.ui.webinar.compoent.WebinarShimmerList
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.talvanor.uptoddapp.host.utils.goToWebUrl

/**
 * Entry composable for the list; isLiveWebinar only matters on the first Success after each load,
 * when isRegistered is still null.
 */
@OptIn(ExperimentalMaterialApi::class)
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun WebinarListScreen(controller: NavController?, isLiveWebinar: Boolean) {

    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the response
    // and progress flows outlive recomposition.
    val theModel: WebinarListViewModel = viewModel()
    var videoUrl by remember { mutableStateOf("") }
    val lazyState = rememberLazyListState()
    // previousIndex and previousScrollOffset hold the last position seen by the scroll collector;
    // each new position is compared with them to tell scrolling down from scrolling up.
    var previousIndex by remember { mutableIntStateOf(0) }
    var previousScrollOffset by remember { mutableIntStateOf(0) }
    // BOTTOM while the list moves toward later items, IDLE otherwise; only the header alpha below
    // reads it.
    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }
    // Three states: null means not yet decided for the current response, and true or false is the
    // result of the slot check. rememberSaveable keeps it across configuration changes, so the
    // isLiveWebinar auto action does not fire again until a Loading state resets it.
    var isRegistered by rememberSaveable {
        mutableStateOf<Boolean?>(null)
    }

    // Header alpha animates over 500 ms to 0 while scrolling down and back to 1 otherwise; for
    // example, going from item 2 to item 3 fades the header out, and scrolling back fades it in.
    val size by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(500, easing = FastOutSlowInEasing), label = "Item_Collected"
    )
    val webinarProgress by theModel.webinarProgress.collectAsState()
    val isRefreshing by theModel.isRefreshing.collectAsState()
    // Pulling the list calls getWebinarResponse again; the indicator follows the view model's
    // isRefreshing flow, not a local flag.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing,
        onRefresh = { theModel.getWebinarResponse() })
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // isFilter controls FilterQuestionBottomSheet; the header's filter button sets it and the
    // sheet's dismiss clears it.
    var isFilter by remember { mutableStateOf(false) }
    // isRegisteredUpcoming shows the joining-detail sheet for a registered webinar that is not
    // live yet.
    var isRegisteredUpcoming by remember {
        mutableStateOf(false)
    }
    var searchText by remember { mutableStateOf("") }
    // Shown either by the isLiveWebinar auto path or by tapping the upcoming card while
    // isRegistered is false.
    var showBookMasterClassPopup by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // Overwritten from every Success response; the joining-detail sheet and the upcoming card both
    // read it.
    var upcomingWebinar by remember {
        mutableStateOf<UpcomingWebinar?>(null)
    }
    var showSuperDailyRegisterPlan by remember {
        mutableStateOf(false)
    }
    // Set to true when the super daily sheet is left by navigating elsewhere. Because it is
    // saveable, it is still true when the user comes back, and the first LaunchedEffect then
    // reopens the sheet.
    var reopenShowASlot by rememberSaveable {
        mutableStateOf(false)
    }
    // Controls LockScreenBottomSheet; confirming it hands over to the super daily sheet.
    var isShow by remember {
        mutableStateOf(false)
    }
    // Holds the full webinar list and the search and filter state; filteredItems is what the
    // LazyColumn renders.
    val filterModel: FilterViewModel = viewModel()
    val filterList by filterModel.filteredItems.collectAsState()
    val searchQuery by filterModel.searchQuery.collectAsState()
    val isFilterClicked by filterModel.triggerFilter.collectAsState()

    // Runs each time the screen enters composition, including after returning from another
    // destination.
    LaunchedEffect(Unit) {
        // A non-null isRatingDone, set elsewhere, triggers one reload; clearing it afterwards
        // stops every later entry to this screen from reloading again.
        val isRatingFilled = SessionViewModel.isRatingDone
        if (isRatingFilled != null) {
            theModel.getWebinarResponse()
            SessionViewModel.isRatingDone = null

        }

        // Reopens the super daily sheet after returning from one of its destinations, then sets
        // the flag back to false so it reopens only once.
        if (reopenShowASlot) {
            showSuperDailyRegisterPlan = true
            reopenShowASlot = !reopenShowASlot

        }
    }


    // Keyed on lazyState, so the collector lives as long as that list state and is not restarted
    // on recomposition.
    LaunchedEffect(lazyState) {
        snapshotFlow {
            // Emitting index and offset as a pair makes the flow fire when either one changes,
            // including scrolling inside a single item.
            lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
        }.collect { (index, offset) ->
            // Collapse the header while the list moves further down
            scrollDirection =
                if (index > previousIndex || (index == previousIndex && offset > previousScrollOffset)) {
                    // For example, going from (3, 40) to (3, 90) or to (4, 0) gives BOTTOM, while
                    // going from (3, 40) to (2, 500) gives IDLE.
                    ScrollPosition.BOTTOM
                } else {
                    ScrollPosition.IDLE
                }
            // Stored only after the comparison, so the next emission is measured against this one.
            previousIndex = index
            previousScrollOffset = offset
        }
    }

    // Every action hides the sheet. The actions that navigate away set reopenShowASlot so the
    // sheet comes back on return, while a plain dismiss clears it.
    if(showSuperDailyRegisterPlan) {
        SuperDailyProgramBottomSheet(
            showBottomSheet = showSuperDailyRegisterPlan,
            navController = controller,
            onDismiss = {
                showSuperDailyRegisterPlan = false
                reopenShowASlot = false
            },

            onClick = {
                showSuperDailyRegisterPlan = false
                controller?.let { it.safeNavigation(NavigationList.superDailyItemScreen) }
                reopenShowASlot = true
            },
            onClick2 = {
                showSuperDailyRegisterPlan = false
                reopenShowASlot = true
                controller?.let { it.safeNavigation(NavigationList.free_program_tour) }
            },
            onVideoClicked = { testimonials ->
                showSuperDailyRegisterPlan = false
                gotToVideoScreen(testimonials.title, testimonials.video, controller)
                reopenShowASlot = true
            }
        )
    }
    // Confirming the lock sheet swaps it for the super daily sheet; cancelling just closes it.
    if (isShow) {
        LockScreenBottomSheet(
            onConfirm = {
                showSuperDailyRegisterPlan = true
                isShow = false
            }, onCancel = {
                isShow = false
            })
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("WEBINAR_LIST_SCREEN")
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(paddingValues)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null
                ) {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }) {

            BackArrow(controller)
            // Always composed; visibility comes from isRegisteredUpcoming, and the trailing lambda
            // resets that flag when the sheet closes.
            WebinarJoinDetailBottomSheet(
                showBottomSheet = isRegisteredUpcoming,
                tittle = "Joining Detail",
                webinar = upcomingWebinar
            ) {
                isRegisteredUpcoming = false

            }

            // The how-to-use action opens the video screen with videoUrl; the preceding boolean
            // argument is computed from checkUserInput on that same value.
            FeatureTitleScreen(
                "Webinars", 0, 16, 0, 16, false, false,
                checkUserInput(
                    videoUrl
                ).not(),
                onReportClick = {}, onResearchClick = {},
                onHowToUseClick = { gotToVideoScreen("Webinars", videoUrl, controller) }
            )
///**************Filter Set Screen***************/

            FilterQuestionBottomSheet(
                ContentFilter.Companion.searchWebinarFilter.list,
                selectedFilter = isFilterClicked,
                removeFilter = {
                    filterModel.clearFilter()
                },
                apply = {
                    filterModel.applyFilter(it)
                },
                showBottomSheet = isFilter,
                onDismiss = {
                    isFilter = false
                },
            )
            // Stacks the list content and the header in one Box; the header is declared later and
            // given zIndex 1, so it draws over the 170 dp spacer at the top of the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
            ) {
                // observeAsState yields null until the LiveData emits, which is the case the null
                // branch handles.
                val webinarData = theModel.webinarResponse.observeAsState()
                when (val data = webinarData.value) {
                    is ApiResponseWrapper.Error -> {
                        // Error shows only the error sheet; the header below is still composed in
                        // the same Box.
                        ErrorOccurredBottomSheet(
                            textString = getErrorText(
                                data.data, data.exception
                            ), navController = controller
                        )
                    }

                    is ApiResponseWrapper.Loading -> {
                        // This write happens during composition; resetting isRegistered makes the
                        // next Success run the registration check and the isLiveWebinar auto
                        // action again.
                        isRegistered = null
                        WebinarShimmerList(modifier = Modifier.padding(16.dp, 200.dp, 16.dp, 0.dp))
                    }

                    is ApiResponseWrapper.Success -> {
                        // The Success payload must be a WebinarResponse; this unchecked cast
                        // throws if it is not.
                        val response = data.data as WebinarResponse
                        // Runs on every recomposition of this branch, so filterModel always holds
                        // the latest unfiltered list.
                        filterModel.setWebinarList(response.data.webinars)
                        upcomingWebinar = response.data.upcomingWebinar
                        // Missing progress counts fall back to 0 completed of 0 total.
                        theModel.getWebinarPlanProgress(
                            response.data.progress?.completed ?: 0,
                            response.data.progress?.total ?: 0
                        )
                        // Decided once per load: isRegistered becomes true when there is no
                        // upcoming webinar or when its availableSlots is null or empty. For
                        // example, one open slot gives false.
                        if (isRegistered == null) {
                            isRegistered = response.data.upcomingWebinar?.availableSlots.isNullOrEmpty()
                            // The auto path for a live-webinar entry: if not registered, show the
                            // booking popup; if registered and checkLiveStatus accepts the
                            // timestamp, open the joining link, or an empty URL when it is null;
                            // otherwise show the joining-detail sheet.
                            if (isLiveWebinar) {
                                if (isRegistered == false) {
                                    showBookMasterClassPopup = true
                                } else {
                                    if (theModel.checkLiveStatus(
                                            response.data.upcomingWebinar?.timestamp ?: 0L
                                        )
                                    ) {
                                        context.goToWebUrl(
                                            url = response.data.upcomingWebinar?.joiningLink
                                                ?: ""
                                        )

                                    } else {
                                        isRegisteredUpcoming = true
                                    }
                                }
                            }
                        }

                        // Confirming the popup marks the user as registered, so later card taps
                        // follow the live-link or joining-detail path instead of reopening the
                        // popup.
                        if (showBookMasterClassPopup) {
                            MasterClassPopupMissing(
                                show = true,
                                list = emptyList(),
                                successTittle = "You are successfully registered to upcoming live webinar",
                                successDesc = "",
                                tittlePrms = response.data.upcomingWebinar?.name ?: "",
                                descPrms = response.data.upcomingWebinar?.description ?: "",
                                img = response.data.upcomingWebinar?.image ?: "",
                                featureType = "LIVE_WEBINAR",
                                onDismiss = { showBookMasterClassPopup = false },
                                onConfirm = {
                                    showBookMasterClassPopup = false
                                    isRegistered = true
                                }
                            )
                        }

                        // Sets isNew on the first webinar of the response's own list on every pass
                        // through this branch, whatever order the filter gives.
                        val firstItem = response.data.webinars.firstOrNull()
                        firstItem?.isNew = true

                        // Pull-to-refresh is attached only in the Success state, so it is not
                        // available while Loading or Error is shown.
                        Box(
                            modifier = Modifier.pullRefresh(pullRefreshState),
                            contentAlignment = Alignment.TopStart
                        ) {
                            LazyColumn(
                                modifier = Modifier.padding(
                                    16.dp, 0.dp, 16.dp, 0.dp
                                ), state = lazyState, verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Room for the header (progress, search) drawn over the list's top.
                                item { Spacer(modifier = Modifier.height(170.dp)) }
                                // The upcoming card is added only when a webinar exists, and a tap
                                // repeats the same three-way decision as the auto path.
                                upcomingWebinar?.let { webinar ->
                                    item {
                                        // A null isRegistered counts as not registered here.
                                        SetWebinarLive(
                                            response = webinar,
                                            isRegister = isRegistered == true
                                        ) {
                                            if (isRegistered == false) {
                                                showBookMasterClassPopup = true
                                            } else if (theModel.checkLiveStatus(webinar.timestamp)) {
                                                context.goToWebUrl(
                                                    url = webinar.joiningLink ?: ""
                                                )
                                            } else {
                                                isRegisteredUpcoming = true
                                            }
                                        }
                                    }
                                }
                                // The rows come from filterList, while the response, view model,
                                // context and controller are passed along for the row contents and
                                // their actions.
                                webinarItems(
                                    response, theModel, context, controller, totalList = filterList
                                )
                            }

                            // Non-premium users with at least one visible webinar get a View All
                            // button pinned to the bottom that opens the purchase screen.
                            if (theModel.isPreimUser.not() && filterList.isNotEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .background(
                                            getWhiteLinearColor(), RoundedCornerShape(
                                                topStart = 16.dp, topEnd = 16.dp
                                            )
                                        )
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                ) {
                                    BlueButtonWidget(
                                        "View All", 0, 0, 0, 24,
                                        icon = R.drawable.lock_key_button,
                                        listener = { controller?.let { it.safeNavigation(NavigationList.purchaseProgramScreen) } },
                                    )
                                }
                            }
                            // Pushed down 170 dp to match the list's top spacer, so the indicator
                            // shows below the header instead of behind it.
                            PullRefreshIndicator(
                                refreshing = isRefreshing,
                                state = pullRefreshState,
                                modifier = Modifier
                                    .padding(top = 170.dp)
                                    .align(Alignment.TopCenter)
                            )
                        }
                    }

                    // Before the first emission, the same shimmer and padding as Loading are
                    // shown.
                    null -> {
                        WebinarShimmerList(modifier = Modifier.padding(16.dp, 200.dp, 16.dp, 0.dp))
                    }

                    else -> {}
                }

                // The header's alpha comes from the scroll animation; its white background and
                // zIndex keep list rows from showing through while it is visible.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(size)
                        .background(Color.White)
                        .zIndex(1f), contentAlignment = Alignment.Center
                ) {
                    Column {
                        // webinarProgress is a triple of completed, total and fraction; for
                        // example, 3 of 10 reads "3/10 Completed", and the third value drives the
                        // bar.
                        FeatureProgressBarIndicator(
                            0, 0, 16, 16,
                            progressText = "${webinarProgress.first}/${webinarProgress.second} Completed",
                            progress = webinarProgress.third,
                        )
                        // Typing and the keyboard's done action both send the text to filterModel,
                        // and the field shows filterModel's searchQuery, so the model holds the
                        // query.
                        FeatureSearchAndFilter(
                            searchQuery, 24, 16, "Search Webinar by Name", 16,
                            onTextChange = {
                                filterModel.onSearchQueryChanged(it)
                            },
                            onFilterClicked = { isFilter = true },
                            onDoneKeyBoard = {
                                filterModel.onSearchQueryChanged(it)
                            },
                        )

                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }

}

/**
 * Draws the upcoming webinar as a clickable card that forwards taps to onClick. It uses the banner
 * when one is present and falls back to image otherwise, with a fixed width-to-height ratio so the
 * height follows the card width. size and elevation are in dp and default to 8 and 4.
 */
@Composable
fun SetWebinarLive(
    response: UpcomingWebinar,
    size: Int = 8,
    elevation: Int = 4,
    isRegister: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier,
        onClick = {
            onClick.invoke()
        },

        shape = RoundedCornerShape(size.dp),
        colors = CardColors(
            Color.White, Color.White,
            Color.White, Color.White
        ),
        elevation = CardDefaults.cardElevation(elevation.dp)
    ) {
        val tempImage = response.banner ?: response.image
        ImageView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.2871094f),
            image = tempImage,
            contentScale = ContentScale.FillWidth,
            contentDescription = "Stories FullScreen"
        )
    }
}


@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun _webinarListScreen() {
    TalvaNorTheme {
    }
}
