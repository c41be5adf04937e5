/*
 * Renders one pager page of a daily plan list. When the page is the current one, it asks a shared
 * view model to fetch that page's plan. It then shows shimmer placeholders, reports an error, or
 * lists plan rows, depending on the observed response state. DayPlanPage reads
 * superDayPlanResponse as Compose state, so each new response recomposes the page. ShowItemList
 * draws one row, sending row taps to navigate and check-mark taps to markItem.
 * SessionViewModel.isRatingDone works as a one-shot flag that forces a refetch.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.PlanDetails
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.SuperDailyPlanResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.compoent.ListofContentShimer
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.viewmodel.SuperDayPlanModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun DayPlanPage(
    day: Int,
    pageNumber: Int,
    currentPage: Int,
    data: PlanDetails?,
    error: (String) -> Unit,
    markItem: (DayPlan) -> Unit,
    navigate: (DayPlan) -> Unit
) {
    // The fixed key makes every DayPlanPage under the same ViewModelStoreOwner get the same
    // SuperDayPlanModel, so the response and savePage are shared across all pages.
    val viewModel: SuperDayPlanModel =
        viewModel(key = "KEY_UNIT_VIEW_MODEL")


    // Only the visible page starts a load; the other pages just render whatever the shared
    // response currently holds.
    if (pageNumber == currentPage) {
        // With a Unit key this effect runs once when the branch enters composition, that is when
        // the page becomes current, and not on later recompositions while it stays current.
        LaunchedEffect(Unit) {
            setLogCat("TAG_INFOM_DATE", "Current_Plan Page  " + currentPage)
            // The request uses currentPage + 1, so pager index 0 asks for page 1. For example,
            // with savePage 2, currentPage 2 and a null flag, no call is made; moving to
            // currentPage 3 fetches page 4 and stores 3.
            if (viewModel.savePage != currentPage || SessionViewModel.isRatingDone != null) {
                viewModel.getSuperDailyApi((currentPage + 1))
                viewModel.setSavePageIsRefreshing(currentPage)
                // Clearing the flag here limits it to a single forced refresh.
                SessionViewModel.isRatingDone = null
            }
        }
        LaunchedEffect(Unit) {
            val uid = SessionViewModel.isRatingDone
            if (uid != null) {
                SessionViewModel.isRatingDone = null

            }
        }
    }

    // observeAsState yields null until the LiveData first emits, which is why a null branch
    // exists.
    when (val state = viewModel.superDayPlanResponse.observeAsState().value) {
        is ApiResponseWrapper.Error -> {
            // Setting savePage to -1 makes the savePage comparison true for any page, so the next
            // page to become current refetches instead of keeping the failed result.
            viewModel.setSavePageIsRefreshing(-1)
            ListofContentShimer(size = 8, Modifier.padding(top = 12.dp))
            // This callback runs during composition, so it can fire again on each recomposition
            // while the state stays Error.
            error(getErrorText(state.data, state.exception))
        }

        is ApiResponseWrapper.Loading -> {
            ListofContentShimer(size = 8, Modifier.padding(top = 12.dp))
        }

        is ApiResponseWrapper.Success<*> -> {
            // The list is rebuilt on each composition. It accepts either the full response,
            // reading data.planDetails.dayPlan, or a bare PlanDetails. Any other success payload
            // leaves the list empty, and the column shows nothing.
            val dayPlan = mutableListOf<DayPlan>()
            if (state.data is SuperDailyPlanResponse) {
                dayPlan.clear()
                dayPlan.addAll(state.data.data.planDetails.dayPlan)
            }
            if (state.data is PlanDetails) {
                dayPlan.clear()
                dayPlan.addAll((state.data).dayPlan)
            }
            // The same 24dp sets both the top offset and the gap between rows.
            val padding = 24.dp
            LazyColumn(
                modifier = Modifier.padding(top = padding),
                verticalArrangement = Arrangement.spacedBy(padding),
            ) {
                this.itemsIndexed(dayPlan) { index, plan ->
                    ShowItemList(
                        plan = plan,
                        isMark = {
                            markItem(plan)
                        },
                        onClicked = {
                            navigate(plan)
                        }
                    )
                }
            }
        }

        // Before the first emission, a shorter three-row shimmer is shown.
        null -> {
            ListofContentShimer(size = 3, Modifier.padding(top = 12.dp))

        }

        else -> {}
    }
}

/**
 * Draws one plan row. Weights 0.5 and 1 give the thumbnail about one third of the width left after
 * the 16dp gap, and the title with its check mark the other two thirds.
 */
@Composable
private fun ShowItemList(
    plan: DayPlan,
    isMark: () -> Unit,
    onClicked: () -> Unit
) {
    // IntrinsicSize.Min gives the row a finite height, so the inner fillMaxHeight row matches the
    // tallest child instead of being unbounded.
    Row(
        modifier = Modifier
            .clickable {
                // A tap anywhere on the row, including the image, navigates. The check mark has
                // its own clickable, which takes taps on it first.
                onClicked()
            }
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(color = whiteColor, shape = RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier.weight(0.5f)
        ) {

            ImageView(
                modifier = Modifier
                    .aspectRatio(1f / 1f)
                    .clip(RoundedCornerShape(8.dp)),
                image = plan.image,
                contentScale = ContentScale.FillBounds,
                contentDescription = "image description",
            )
            // Because the icon is placed after the image in the Box, it is drawn over the
            // thumbnail's bottom-end corner.
            Icon(
                painter = painterResource(id = R.drawable.zd_video_play),
                contentDescription = "Play Video",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
                tint = Color.White,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.Top)
                .weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = plan.title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        color = blackColor,
                        lineHeight = 24.sp,
                    ),
                    modifier = Modifier.weight(1f)
                )


                // The weight of 0.1 against the title's 1 gives the check mark about 1/11 of the
                // inner row's width after the 8dp gap.
                Image(
                    painter = painterResource(
                        if (plan.isCompleted) {
                            R.drawable.check_circle_tick
                        } else {
                            R.drawable.check_circle
                        }
                    ),
                    contentDescription = "Tick Picker",
                    modifier = Modifier
                        .scale(1.2f)
                        .weight(0.1f)
                        .clickable {
                            // Taps on an already completed plan do nothing, so markItem is called
                            // only for incomplete plans. The tick state is read from plan and is
                            // not toggled here.
                            if (!plan.isCompleted) {
                                isMark()
                            }
                        }
                        .align(Alignment.Bottom)
                )
            }
        }
    }
}
