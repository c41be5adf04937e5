package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/** The months the tracker can show, in the order of MilesStoneViewModel.getMileStoneApi's type. */
private val milestoneMonthTabs = listOf("This Month", "Next Month", "Month After")

/**
 * The milestone tracker: the baby's milestones of the chosen month by category, with how many are
 * achieved. A paid user marks one achieved after a confirmation; a free user sees it locked.
 */
@Composable
fun BabyMileStoneList(navController: NavController?) {
    val milestoneViewModel: MilesStoneViewModel = viewModel()
    val markCompletedViewModel: MarkFeatureViewModel = viewModel()
    val response by milestoneViewModel.milestoneResponse.observeAsState()
    val selectedTab = remember { mutableIntStateOf(0) }
    val showLockIconState = remember { mutableStateOf(false) }
    val selectedIdState = remember { mutableIntStateOf(-1) }
    val showConfirmationState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }

    // A milestone marked achieved on its detail screen (MileStoneResponseHandler) is fetched again.
    LaunchedEffect(Unit) {
        if (MilesStoneViewModel.isMileStoneQuestion != null) {
            MilesStoneViewModel.isMileStoneQuestion = null
            milestoneViewModel.getMileStoneApi(selectedTab.intValue)
        }
    }
    LaunchedEffect(Unit) {
        markCompletedViewModel.markFeaturesResponse.collect {
            when (it) {
                is ApiResponseWrapper.Success -> milestoneViewModel.getMileStoneApi(selectedTab.intValue)
                is ApiResponseWrapper.Error -> errorState.value = getErrorText(it.data, it.exception)
                else -> {}
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            Text(
                text = "Milestone Tracker",
                modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 16.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            TabRow(selectedTabIndex = selectedTab.intValue, containerColor = Color.White) {
                milestoneMonthTabs.forEachIndexed { index, title ->
                    Tab(selected = selectedTab.intValue == index, onClick = {
                        selectedTab.intValue = index
                        milestoneViewModel.getMileStoneApi(index)
                    }, text = { Text(title) })
                }
            }
            horizontalLine(16, 16, 0, 0)
            when (val result = response) {
                is ApiResponseWrapper.Success -> {
                    val milestoneResponse = result.data as? MilestoneResponse
                    val data = milestoneResponse?.data
                    // The month tab stands for the detail's page: its achieve action shows on this month's only.
                    val pagerState = remember(selectedTab.intValue) { PagerState(currentPage = selectedTab.intValue) { milestoneMonthTabs.size } }
                    val trackers = data?.responseMilestones.orEmpty().flatMap { it.trackers.orEmpty() }
                    val babyId = data?.babyId ?: ""
                    LazyColumn(modifier = Modifier.padding(16.dp)) {
                        item {
                            MilestoneText("${trackers.count { it.isCompleted == 1 }} of ${trackers.size} milestones achieved", 16, boldDmSans)
                        }
                        data?.responseMilestones.orEmpty().forEach { group ->
                            item { MilestoneText(group.category ?: "", 18, boldDmSans) }
                            items(group.trackers.orEmpty()) { tracker ->
                                MilestoneRow(
                                    tracker,
                                    MilestoneItemClickAction(milestoneViewModel, tracker, showLockIconState, selectedIdState, showConfirmationState),
                                    milestoneResponse?.let { OpenMilestoneDetail(tracker, milestoneViewModel, navController, pagerState, it) }
                                )
                            }
                        }
                    }
                    if (showConfirmationState.value) {
                        val tracker = trackers.firstOrNull { it.id == selectedIdState.intValue }
                        AlertDialog(
                            onDismissRequest = { showConfirmationState.value = false },
                            text = { Text("Has your baby achieved \"${tracker?.title ?: ""}\"?") },
                            confirmButton = {
                                TextButton(onClick = SubmitMileStoneAction(markCompletedViewModel, babyId, tracker, showConfirmationState)) { Text("Yes, achieved") }
                            },
                            dismissButton = { TextButton(onClick = { showConfirmationState.value = false }) { Text("Not yet") } }
                        )
                    }
                }
                is ApiResponseWrapper.Error -> errorState.value = getErrorText(result.data, result.exception)
                else -> MilestoneText("Loading milestones…", 16, mediumDmSans)
            }
            if (showLockIconState.value) {
                MilestoneText("Marking milestones is part of the premium program", 14, mediumDmSans)
            }
        }
        errorState.value?.let { ErrorOccurredBottomSheet(it, navController) }
    }
}

@Composable
internal fun MilestoneText(text: String, size: Int, font: androidx.compose.ui.text.font.FontFamily) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp),
        style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font)
    )
}

@Composable
internal fun MilestoneRow(tracker: Tracker, onClick: MilestoneItemClickAction, openDetail: OpenMilestoneDetail?) {
    Row(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .background(listColorBg, RoundedCornerShape(6.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f).clickable { openDetail?.invoke() }) {
            Text(tracker.title ?: "", style = TextStyle(color = blackColor, fontSize = 16.sp, fontFamily = boldDmSans))
            Text(tracker.description ?: "", style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans))
        }
        if (tracker.isCompleted == 1) {
            Text("Achieved", style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = boldDmSans))
        } else {
            Text(
                "Mark achieved",
                modifier = Modifier.clickable { onClick() },
                style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = boldDmSans)
            )
        }
    }
}
