/*
 * Renders the kit activity tutorials screen: a back arrow and title header, then a loading
 * shimmer, an empty-state animation, or a horizontal row of kit items followed by month tabs bound
 * to a horizontal pager. Screen state lives in remembered holders: the response, the loading flag,
 * the error text, the lock-popup flag, the saved page index and the completed-item flag. These
 * holders are passed to top-level helper functions that load data and react to taps. One effect
 * starts both loads once, and a second effect scrolls the pager whenever the saved page index
 * changes to any value other than -1.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockDayPlanFeature
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.KitActivityShimmer
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

/**
 * Needs API 26 or higher, so any caller on older devices must guard the call before navigating
 * here.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@RequiresApi(Build.VERSION_CODES.O)
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun KitTutorialPageScreen(
    controller: NavController
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so it outlives recompositions
    // and is shared with anything else that requests the same type there.
    val model: KitTutorialViewModel = viewModel()
    // These plain remember holders are lost on configuration change, unlike the rememberSaveable
    // ones below. After a rotation, loading is true again, the data is null and the one-time
    // effect reruns.
    val showLockPopup = remember { mutableStateOf(false) }

    val error = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()
    val refreshing by model.isRefreshing.collectAsState()
    // The saved page index survives configuration change. The value -1 means there is no page to
    // scroll to, which the page-index effect below checks for.
    val currentPageIndex = rememberSaveable { currentPageIndexInit() }

    val context = LocalContext.current

    val kitActivityData = remember { mutableStateOf<KitTutorialsResponse?>(null) }
    // The page count is read from the response each time, so it stays 0 until months arrive and
    // then follows the month list size without the pager state being recreated.
    val pagerState = rememberPagerState(pageCount = { kitActivityData.value?.data?.months?.size?:0 })

    // A pull asks the view model to reload with a null argument, and the spinner follows the view
    // model's isRefreshing flow rather than the local loading flag.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = {
        model.getKitToyInformationV2(null)
    })


    // The animation loops forever but is only drawn in the empty state below.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Saved across configuration change and given to both loaders started in the one-time effect.
    val showCompletedItem = rememberSaveable { showCompletedItemInit() }

    // The popup is shown while showLockPopup is true. Confirming it hides the popup first and then
    // runs the suspending resetPagerToStart in the remembered scope, because a click callback
    // cannot call a suspend function directly.
    LockDayPlanFeature(
        "These activities will be available once your baby reaches this age.",
        showLockPopup.value,
        true,
        -1,
        buttonText = "",
        submitClick = {
            showLockPopup.value = false
            coroutineScope.launch {
                resetPagerToStart(pagerState, kitActivityData, currentPageIndex)
            }
        }
    )

    // Keyed on Unit, so this runs once each time the screen enters composition. The two child
    // coroutines run concurrently, and neither waits for the other even though both receive
    // showCompletedItem.
    LaunchedEffect(Unit) {

        launch { checkCompletedItems(model, showCompletedItem) }

        launch {
            loadKitActivities(
                model,
                loading,
                error,
                showCompletedItem,
                kitActivityData,
                currentPageIndex
            )
        }
    }

    // Restarts whenever the saved index changes and cancels any scroll still in progress. For
    // example, a change from -1 to 2 animates the pager to page 2, while a reset to -1 leaves the
    // pager where it is.
    LaunchedEffect(currentPageIndex.intValue) {
        setLogCat("TAG_CURRENT_INDEX", "CURRENT INDEX ${currentPageIndex.intValue}")
        if (currentPageIndex.intValue != -1) {
            pagerState.animateScrollToPage(currentPageIndex.intValue)
        }
    }

    val errorValue = error.value
    // The sheet appears while checkUserInput rejects the current error text. Its dismiss callback
    // clears the stored text, which drives the next recomposition.
    if (!checkUserInput(errorValue)) {
        ErrorOccurredBottomSheet(errorValue, null) {
            error.value = ""
        }
    }


    Scaffold(modifier = Modifier.fillMaxWidth(), containerColor = Color.White) { paddingValues ->


        MixPanelAnalyzed("KIT_TUTORIAL_LIST_SCREEN")
        // pullRefresh is applied to the outer Box, so a downward drag on any part of the scrolling
        // content can trigger a refresh. The indicator is declared after the Column so it draws on
        // top of it.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                BackArrow(controller)

                // The right-hand text click and the title-info click both go to kitTitleUsageClick
                // with the context and the current response. Only the icon click goes to
                // kitTitleInfoClick.
                FeatureTitleScreen(title = "Kit Activity Tutorials",
                    topPadding = 16,
                    bottomPadding = 16,
                    currentStreak = 0,
                    maxStreak = 0,
                    cardHeight = false,
                    zeroStateAction = true,
                    isCount = true,
                    isShowContent = true,
                    icon = R.drawable.ic_description,
                    titleInfo = true,
                    titleRightText = "Kit Usage",
                    onIconClick = {
                        kitTitleInfoClick()
                    },
                    onTitleRightTextClick = {
                        kitTitleUsageClick(context, kitActivityData)
                    },
                    onTitleInfoClick = {
                        kitTitleUsageClick(context, kitActivityData)
                    }) {
                    kitTitleContent(controller)
                }

                // loading starts true and is only changed through the holder passed to
                // loadKitActivities, so the shimmer stays until that call updates it.
                if (loading.value)
                    KitActivityShimmer()
                else {
                    val activtiesMap = kitActivityData.value?.data?.activities?.activtiesMap
                    val toyCategories = kitActivityData.value?.data?.toyCategories

                    // The empty state needs a non-null response with both the activities map and
                    // the toy categories null or empty. A response that is still null after
                    // loading falls to the else branch, which shows an empty row, no tabs and a
                    // pager with 0 pages.
                    if (kitActivityData.value != null && activtiesMap.isNullOrEmpty() && toyCategories.isNullOrEmpty()) {

                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column {
                                LottieAnimation(
                                    composition = composition,
                                    progress = { progress },
                                    modifier = Modifier.size(250.dp)
                                )
                                Text(
                                    text = "No Tutorials yet",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = lightGreyColor,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 22.sp
                                    )
                                )
                            }
                        }
                    } else {
                        // Items come from kitActivityItems, which reads the same response holder
                        // and receives the controller.
                        LazyRow(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            kitActivityItems(kitActivityData, controller)
                        }
                        Text(
                            text = "Kit Activities ",
                            modifier = Modifier.padding(start = 16.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = Color.Black
                            )
                        )

                        // Tabs and Pager
                        val currentPage = pagerState.currentPage
                        // The selected tab is taken from the pager's current page, so the
                        // highlight follows swipes. Tab taps go through kitTabs, which also
                        // receives the saved index and the lock-popup flag.
                        ScrollableTabRow(
                            selectedTabIndex = currentPage,
                            modifier = Modifier
                                .background(Color.White)
                                .padding(start = 16.dp, top = 16.dp),
                            containerColor = Color.White,
                            edgePadding = 0.dp,
                            indicator = { tabPositions ->
                                kitTabIndicator(tabPositions, pagerState)
                            },
                            tabs = {
                                kitTabs(kitActivityData, pagerState, currentPageIndex, showLockPopup)
                            }
                        )
                        // Pages are built by kitTutorialPage using the same pager state and
                        // holders. It can raise the lock popup or write the error text, and either
                        // change is reflected here on the next recomposition.
                        HorizontalPager(state = pagerState) { page ->
                            kitTutorialPage(
                                page, pagerState, kitActivityData, showLockPopup, error, controller
                            )
                        }
                    }

                }

                // Adds 200dp of empty space at the end of the scrolling column, below the pager.
                Spacer(modifier = Modifier.height(200.dp))

            }

            // The indicator sits at the top center, 20dp down, and shows while the view model
            // reports refreshing.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter).padding(top=20.dp)
            )

        }

    }

}

@ExperimentalAnimationApi
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun _previewKitTutorialPageScreen() {
    TalvaNorTheme {
    }
}
