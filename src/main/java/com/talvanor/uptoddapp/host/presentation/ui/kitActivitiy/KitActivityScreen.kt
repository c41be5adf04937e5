/*
 * Shows the kit activity tutorials screen: a back arrow, a title bar with two tabs that open links
 * in the browser, and a body that follows the view model's tutorial response. The response is
 * requested once on first composition, unless an earlier successful load was recorded in saved
 * state. While that response is null or loading, a shimmer is shown; an error shows a bottom
 * sheet; a success fills in the two links that the tab click handlers read.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

@Composable
fun KitActivityScreen(
    controller: NavController
) {
    val kitTutorialViewModel = viewModel<KitTutorialViewModel>()
    val context = LocalContext.current
    // Saved across activity recreation, so a screen that already loaded successfully does not
    // request the tutorials again when its effect re-runs; an error resets it so the next entry
    // refetches.
    var isKitActivityScreen by rememberSaveable { mutableStateOf(false) }
    val isRefreshing by kitTutorialViewModel.isRefreshing.collectAsState()
    // A pull-to-refresh triggers the same request as the initial load, with the same empty
    // argument.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { kitTutorialViewModel.getTutorialResponse("") })

    val certificateLottiComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation))
    val certificateLottieProgress by animateLottieCompositionAsState(
        certificateLottiComposition,
        iterations = LottieConstants.IterateForever
    )
    // Keyed on Unit, so it runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        if (!isKitActivityScreen) kitTutorialViewModel.getTutorialResponse("")
    }
    // Plain remember, not saveable, so both links go back to empty after recreation. They are
    // refilled from the view model's retained response on the next composition, and they stay
    // empty until a success arrives.
    var kitUsage by remember { mutableStateOf("") }
    var kitReport by remember { mutableStateOf("") }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier.padding(paddingValues = it)
        ) {
            BackArrow(controller = controller)
            FeatureTitleScreen(
                featureTitle = "Kit Activity Tutorials",
                16,
                16,
                0,
                0,
                false,
                true,
                true,
                rightIcon = true,
                icon = com.talvanor.uptoddapp.R.drawable.ic_description,
                isAddVerticalDivider = true,
                leftTabText = "Kit Usage",
                onLeftClick = {
                    kitUsage.openInBrowser(context)
                },
                onRightClick = {
                    kitReport.openInBrowser(context)
                },
                onMiddleClick = {}
            ) {
                BackArrow(controller = controller)
            }


            horizontalLine(16, 16, 0, 19)
            // observeAsState starts as null before the LiveData emits, so a first frame falls into
            // the shimmer branch together with Loading.
            val responseData = kitTutorialViewModel.kitTutorialResponse.observeAsState().value
            when (responseData) {
                is ApiResponseWrapper.Error -> {
                    isKitActivityScreen = false
                    val errorMessage = getErrorText(responseData.data, responseData.exception)
                    ErrorOccurredBottomSheet(
                        errorMessage = errorMessage,
                        navController = controller
                    )
                }

                is ApiResponseWrapper.Loading,
                null -> {
                    ColorScreenShimmer(4, false, modifier = Modifier.padding(horizontal = 16.dp))
                }

                is ApiResponseWrapper.Success -> {
                    isKitActivityScreen = true
                    // An unchecked cast: a Success whose data is not a KitTutorialsResponse throws
                    // a ClassCastException here.
                    val data = responseData.data as KitTutorialsResponse
                    // The research link feeds the right-hand tab (the description icon), and the
                    // kit usage link feeds the left "Kit Usage" tab. A missing inner data object
                    // or field leaves the link empty.
                    kitReport = data.data?.research ?: ""
                    kitUsage = data.data?.kitUsage ?: ""
                }

                else -> {}
            }
        }
    }
}

/**
 * Renders the screen inside the app theme with a fresh NavController that has no graph, so back
 * navigation from the arrow has no destination.
 */
@Composable
private fun _kitActvitiyScreen() {
    TalvaNorTheme {
        KitActivityScreen(controller = rememberNavController())
    }
}
