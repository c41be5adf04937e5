/*
 * Renders the diet plan screen. On first composition it waits half a second and then asks the view
 * model to load diets. It then redraws from the view model's LiveData response: a shimmer while
 * the response is loading or has not arrived, an error bottom sheet on failure, and a
 * pull-to-refresh diet list on success. The PDF link from the latest successful response is kept
 * in local state so the title bar's research action can open it. The collapsible card below keeps
 * its own expanded flag, which a tap on its header toggles.
 */
package com.talvanor.uptoddapp.host.presentation.ui.diets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.diets.DietResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.diets.componet.DietShimmer
import com.talvanor.uptoddapp.host.presentation.ui.diets.viewmodel.DietScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DietScreen(controller: NavController?) {

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its loaded data.
    val viewModel: DietScreenViewModel = viewModel()
    // Set only in the Success branch; until a successful response arrives it keeps its initial
    // value, and that value is what the research action receives.
    var pdfLink by remember { mutableStateOf("") }
    val context = LocalContext.current

    // This one flag drives both the pull-refresh state and the indicator, so the spinner shows for
    // as long as the view model reports a refresh.
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // A pull calls the same loader as the first load, so a refresh replaces the whole response
    // rather than merging into it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.getDietsResponse()
        }
    )

    val density = LocalDensity.current


    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition. Leaving and coming back therefore loads again.
    LaunchedEffect(Unit) {
        // For these 500 ms the observed response stays null unless the view model already holds
        // one, so the null branch's shimmer is what shows.
        delay(500)
        viewModel.getDietsResponse()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->

        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            BackArrow(controller)

            // Of the two callbacks only the research action does anything; the report callback is
            // empty.
            FeatureTitleScreen(
                "Diet Plan",
                0,
                16,
                0,
                0,
                false,
                true,
                false,
                onReportClick = {},
                onResearchClick = { dietScreenOpenPdf(context, pdfLink) }
            )

            // observeAsState yields null until the LiveData has emitted once, which is why the
            // when below needs a null branch.
            val response by viewModel.dietsResponse.observeAsState()
            when (val dietsData = response) {
                is ApiResponseWrapper.Error -> {
                    ErrorOccurredBottomSheet(
                        textString = getErrorText(dietsData.data, dietsData.exception),
                        navController = controller
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    DietShimmer(5, Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp))
                }

                is ApiResponseWrapper.Success -> {
                    val data = dietsData.data as DietResponse
                    // The title bar is composed above this point and reads pdfLink only when
                    // clicked, so it picks up the link from the latest success.
                    pdfLink = data.data.dietPdfLink

                    // pullRefresh wraps only the success content, so pulling to refresh is not
                    // possible while the shimmer or error sheet is showing.
                    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                        LazyColumn(
                            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp)
                        ) {
                            // DietListContent returns a lambda that runs on LazyListScope;
                            // invoking it with this scope adds the list items to the LazyColumn.
                            DietListContent(data, density).invoke(this)
                        }
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )
                    }
                }

                // Before the first emission the screen looks the same as it does in the Loading
                // state.
                null -> {
                    DietShimmer(5, Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp))
                }

                else -> {}
            }
        }
    }
}

@Preview
@Composable
fun DropDownComposeScreen(
    title: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit
) {
    // The flag is remembered per call site, so each card expands on its own and returns to
    // collapsed when it leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .background(
                color = colorTipsBg,
                shape = RoundedCornerShape(12.dp)
            )
    ) {

        // The whole header row is clickable, not just the arrow, and padding comes after clickable
        // so the touch target includes the padding.
        Row(
            modifier = Modifier
                .background(
                    color = colorTipsBg,
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable { isExpanded = !isExpanded }
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 18.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF212121),
                )
            )
            // The arrow and its accessibility label both follow the flag: up/"Collapse" when open,
            // down/"Expand" when closed.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (isExpanded) "Collapse" else "Expand"
            )
        }

        // The divider appears at once, while the content below fades and expands in.
        if (isExpanded) {
            horizontalLine(0, 0, 0, 0)
        }

        // Content stays out of composition while collapsed, so any state it holds is dropped each
        // time the card closes.
        AnimatedVisibility(visible = isExpanded) {
            content()
        }
    }
}

/**
 * Shows the full screen inside the app theme, using a NavController created for this composition.
 */
@Preview(showBackground = true)
@Composable
private fun _dietScreen() {
    TalvaNorTheme {
        DietScreen(rememberNavController())
    }

}
