/*
 * Loads and shows the growth timeline. A one-time effect asks the view model for data, and the
 * body switches on the latest wrapper from the LiveData. Success builds the lazy list through
 * BabyTimelineLazyColumnContent, Error opens the error sheet, and anything else, including no
 * value yet, shows a loading line. The saveable isLoaded flag is shared between the load call and
 * the Success branch.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.BabyGrowthTimelineResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel.BabyTimelineViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * The baby growth timeline (free and paid programs alike): the awards babies of the program won,
 * by age, and what the program builds towards (BabyTimelineViewModel.getFutureList).
 */
@Composable
fun FreeBabyTimeline(navController: NavController?) {
    val viewModel: BabyTimelineViewModel = viewModel()
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration,
    // unlike remember.
    val isLoaded = rememberSaveable { mutableStateOf(false) }
    val timeline by viewModel.timelineResponse.observeAsState()

    LaunchedEffect(Unit) {
        // Runs once per entry into composition; loadBabyTimelineIfNotLoaded decides from the flag
        // whether to call the API.
        loadBabyTimelineIfNotLoaded(isLoaded, viewModel)
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            TimelineText("Baby Growth Timeline", 20, boldDmSans, Modifier.padding(start = 18.dp, top = 22.dp, bottom = 16.dp))
            horizontalLine(16, 16, 0, 0)
            when (val state = timeline) {
                is ApiResponseWrapper.Success -> {
                    // Set during composition whenever Success is drawn; after the first time,
                    // writing true again changes nothing and triggers no recomposition.
                    isLoaded.value = true
                    // Null when the payload is of another type or there is no NavController, and
                    // the LazyColumn is then empty.
                    val content = (state.data as? BabyGrowthTimelineResponse)?.let { response ->
                        navController?.let { BabyTimelineLazyColumnContent(response, state as ApiResponseWrapper<out Any>, viewModel, it) }
                    }
                    LazyColumn(modifier = Modifier.padding(16.dp)) {
                        // The content is a LazyListScope extension, applied here to the column's
                        // scope.
                        content?.invoke(this)
                    }
                }
                is ApiResponseWrapper.Error -> ErrorOccurredBottomSheet(getErrorText(state.data, state.exception), navController)
                else -> TimelineText("Loading the timeline…", 16, mediumDmSans, Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
private fun TimelineText(text: String, size: Int, font: androidx.compose.ui.text.font.FontFamily, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font))
}
