/*
 * Shows last week's league result. A SplViewModel of this screen's own is asked once for the
 * last-league participants, and its response flow drives three local states: loading, lastWeek and
 * error. loading starts true, so shimmer tabs and five placeholder rows show until the first
 * Success or Error arrives. A Success fills lastWeek, whose participants decide between the
 * leaderboard tabs with ranked rows and an empty-state item; an Error fills error, which raises a
 * bottom sheet until it is dismissed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.spl.user.SplUserParticipant
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.splThemeColor
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.LeaderBoardShimmerTabs
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.LeaderBoardTabs
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.setRowLoadingScreen
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * Last week's league: its level and rewards, and its participants ranked by the coins they earned
 * (lastLeague = true), with the signed-in user's row marked. Its list items are the ones of
 * ComposableSingletonsShiningPremiereLeagueLastWeekResultKt.
 */
@Composable
fun ShiningPremiereLeagueLastWeekResult(controller: NavController?) {
    // The key gives this screen its own SplViewModel instance in the current ViewModelStoreOwner,
    // apart from any SplViewModel obtained under another key or under none.
    val screenModel: SplViewModel = viewModel(key = "SplViewModel_LAST_WEEK_SCREEN")
    var lastWeek by remember { mutableStateOf<SplUserParticipant?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf("") }

    // The sheet shows whenever checkUserInput(error) is false; its dismiss clears error, which
    // removes the sheet on the next composition.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(error, null) {
            error = ""
        }
    }

    // Keyed on Unit, the effect runs once when the screen enters composition and is cancelled,
    // collector included, when the screen leaves it.
    LaunchedEffect(Unit) {
        // The response flow keeps nothing for late collectors: collect first, then ask.
        launch {
            screenModel.babySplLeaderResponse.collect { stateApi ->
                when (stateApi) {
                    is ApiResponseWrapper.Error -> {
                        loading = false
                        // loading goes false first, so the placeholders give way while the sheet
                        // shows.
                        error = getErrorText(stateApi.data, stateApi.exception)
                    }
                    is ApiResponseWrapper.Loading -> loading = true
                    is ApiResponseWrapper.Success -> {
                        loading = false
                        // The payload is read as SplUserParticipant; a Success carrying any other
                        // type throws ClassCastException here.
                        lastWeek = stateApi.data as SplUserParticipant
                    }
                }
            }
        }
        // true is passed as the lastLeague argument.
        screenModel.getSplUserParticipantApis(true)
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = splThemeColor) { paddingValues ->
        MixPanelAnalyzed("SHINING_PARENT_LEAGUE_LAST_WEEK_SCREEN")
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            BackArrow(controller, Color.White)
            Text(
                text = "Last Week’s Result",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = TextStyle(fontSize = 24.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = Color.White)
            )
            // A null anywhere along lastWeek, data or leagueParticipants yields an empty list, so
            // null and empty are handled alike below.
            val participants = lastWeek?.data?.leagueParticipants.orEmpty()
            // Loading takes precedence over data, and when loading is over with an empty list no
            // tabs are drawn. A non-empty list means lastWeek and its data were non-null, so the
            // !! holds.
            when {
                loading -> LeaderBoardShimmerTabs(modifier = Modifier.padding(top = 16.dp))
                participants.isNotEmpty() -> LeaderBoardTabs(
                    modifier = Modifier.padding(top = 16.dp),
                    showLastWeekButton = false,
                    onLastBtnClicked = {},
                    leaderBoarding = lastWeek!!.data
                )
            }
            LazyColumn(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item(content = ComposableSingletonsShiningPremiereLeagueLastWeekResultKt.lambda_1)
                when {
                    // Five fixed placeholder rows stand in while loading; the header item above
                    // and the footer item below are always present.
                    loading -> items(5, itemContent = ComposableSingletonsShiningPremiereLeagueLastWeekResultKt.lambda_2)
                    participants.isEmpty() -> item(content = ComposableSingletonsShiningPremiereLeagueLastWeekResultKt.lambda_3)
                    else -> itemsIndexed(participants) { index, participant ->
                        setRowLoadingScreen(
                            isLoginUser = screenModel.checkUserIsSpl(participant.userID),
                            modifier = Modifier.fillMaxWidth().elevatedShadow(color = Color.Black.copy(0.4f), blurRadius = 20.dp),
                            dataValue = participant,
                            index = index
                        )
                    }
                }
                item(content = ComposableSingletonsShiningPremiereLeagueLastWeekResultKt.lambda_4)
            }
        }
    }
}
