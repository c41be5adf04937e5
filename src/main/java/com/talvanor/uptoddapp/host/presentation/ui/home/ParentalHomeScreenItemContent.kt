/*
 * Renders one lazy-list item of the parental home screen as a fixed sequence of sections: a winner
 * card with an optional announcement, today's plan banner, session and yoga progress cards,
 * program intros, explore and baby-born entries, parenting tools and today's quote. Each section
 * reads from the shared dailyCheckResponse state or from viewModel.feature and receives a
 * click-handler object built from navController, viewModel or isBabyBorn. Reading
 * dailyCheckResponse.value during composition makes every section that depends on it recompose
 * when the response arrives or changes. The top padding of the plan banner depends on whether the
 * winner announcement is shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.presentation.common.WinnerAnnouncement
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.GetParentalTools
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Encapsulates a series of UI components (a "block" or "section")
 * for the main `ParentalHomeScreen`.
 *
 * @param viewModel The ViewModel for the screen, passed to access data processing logic.
 * @param navController The NavController for handling navigation actions.
 * @param dailyCheckResponse The state holding the main data for the parental screen.
 * @param expandTheAnimation A mutable state for controlling animations.
 * @param isAnimationDone A state indicating if an intro animation has completed.
 * @param isBabyBorn A mutable state tracking if the baby has been born.
 */
internal class ParentalHomeScreenItemContent(
    private val viewModel: ParentalHomeScreenViewModel,
    private val navController: NavController,
    private val dailyCheckResponse: State<PrentalDailyCheckResponse?>,
    private val expandTheAnimation: MutableState<Boolean>,
    private val isAnimationDone: State<Boolean>,
    private val isBabyBorn: MutableState<Boolean>
) {

    /**
     * Runs the body with LazyItemScope as receiver, so it must be called from inside a lazy list
     * item; every section below is emitted in that item's content, in this order.
     */
    @Composable
    fun Content(scope: LazyItemScope) = scope.run {
        // Box lets the winner announcement overlap the bottom edge of the winner card instead of
        // stacking below it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // RoundedCornerShape leaves unspecified corners at zero, so only the bottom corners
            // are rounded and the top stays square.
            Card(
                colors = CardColors(
                    containerColor = Color.White,
                    contentColor = Color.White,
                    disabledContainerColor = Color.White,
                    disabledContentColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(1.dp),
                shape = RoundedCornerShape(
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                ),
            ) {
                // The expandTheAnimation state is passed through, so WinnerCardContent can both
                // read and change it.
                WinnerCardContent(dailyCheckResponse, navController, expandTheAnimation)
            }
            // The announcement is shown only when checkUserInput returns false for
            // lastWeekLeagueWinner; TodayPlanBanner's top padding uses the same test so the two
            // stay in step.
            if (!checkUserInput(dailyCheckResponse.value?.data?.lastWeekLeagueWinner)) {
                // The announcement is aligned to the Box's bottom centre and shifted 25dp down, so
                // it hangs below the card; the empty-string fallback only matters if the winner is
                // null here.
                WinnerAnnouncement(
                    modifier = Modifier
                        .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = 25.dp)
                        .fillMaxWidth(),
                    text = dailyCheckResponse.value?.data?.lastWeekLeagueWinner
                        ?: "",
                    onClick = ParentalHomeScreenWinnerClick(
                        navController
                    )
                )
            }
        }
        // The top padding is 60dp when the announcement is shown, leaving room for the part that
        // hangs below the card, and 16dp otherwise. The calendar animation stays on while
        // isAnimationDone is false. Missing data falls back to "Parent" and a bundled drawable.
        TodayPlanBanner(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = if (!checkUserInput(dailyCheckResponse.value?.data?.lastWeekLeagueWinner)) 60.dp
                    else 16.dp,
                    end = 16.dp,
                ),
            userName = dailyCheckResponse.value?.data?.userName ?: "Parent",
            calenderAnimation = isAnimationDone.value == false,
            onClick = ParentalHomeScreenPlanClick(viewModel),
            todayPlanImage = dailyCheckResponse.value?.data?.todayPlanImage
                ?: R.drawable.today_plan_baby_image,
            bannerOnClick = ParentalHomeScreenBannerClick(navController)
        )
        // Session card: progressText is built as "completed/total", for example completed 3 and
        // total 10 give "3/10", and a missing session gives "0/0". The same two values go to
        // calculateProgress for the percentage.
        DailySuccession(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 28.dp,
                    end = 16.dp,
                ),
            journeyImageUrl = viewModel.feature?.sESSION?.image ?: "",
            progressPercent = viewModel.calculateProgress(
                viewModel.feature?.sESSION?.progress?.total,
                viewModel.feature?.sESSION?.progress?.completed
            ),
            progressText = "${viewModel.feature?.sESSION?.progress?.completed ?: 0}/${
                viewModel.feature?.sESSION?.progress?.total ?: 0
            }",
            journeyName = "Session",
            sessionName = viewModel.feature?.sESSION?.title ?: "",
            journeyDescription = "For your Prenatal Journey",
            onSessionClick = ParentalHomeScreenSessionClick(navController),
            onJourneyClick = ParentalHomeScreenSessionDetailClick(navController, viewModel),
            dailyCheckup = dailyCheckResponse.value
        )

        // Routine progress comes from the daily-check response, not from viewModel.feature. The
        // same routines object supplies both the text and the total and completed values used for
        // the percentage.
        IntroParentalProgram(
            introIconOfMusicScreen = HomeScreenIcon.Companion.HomeScreenIconList.musicScreenIcon,
            intelligentBoostScreenIcon = HomeScreenIcon.Companion.HomeScreenIconList.brainBoosterIcon,
            routineScreenIcon = HomeScreenIcon.Companion.HomeScreenIconList.routineRoutines,
            ourIntroRequests = ParentalHomeScreenIntroClick(navController),
            progressText = dailyCheckResponse.value?.data?.progress?.routines,
            progressPercent = (viewModel.calculateProgress(
                dailyCheckResponse.value?.data?.progress?.routines?.total,
                dailyCheckResponse.value?.data?.progress?.routines?.completed
            )),
        )
        // Yoga reuses DailySuccession with null progress values, centred alignment and a 1.5 size
        // divider, so this card differs from the session card above.
        DailySuccession(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
            journeyImageUrl = viewModel.feature?.yOGA?.image ?: "",
            journeyName = "Yoga",
            sessionName = viewModel.feature?.yOGA?.title ?: "",
            journeyDescription = "Right Yoga Helps in Prenatal Phase",
            progressText = null,
            progressPercent = null,
            onSessionClick = ParentalHomeScreenYogaClick(navController),
            onJourneyClick = ParentalHomeScreenYogaDetailClick(navController, viewModel),
            dailyCheckup = dailyCheckResponse.value,
            alignment = Arrangement.Center,
            sizeDivider = 1.5f

        )

        // The flag is true whenever restrictedFeatures is null or empty, which includes the period
        // before the response has loaded.
        ExploreProgram(
            introIconOfMusicScreen = HomeScreenIcon.Companion.ParentalIconList.homeIcon,
            navController = navController,
            isExploreProgramDisabled = dailyCheckResponse.value?.data?.restrictedFeatures.isNullOrEmpty()
        )

        // remember keeps one click-handler instance across recompositions; every other handler in
        // this method is built anew on each recomposition.
        BabyBorn(
            onBabyBornClick = remember { ParentalHomeScreenBabyBornClick(isBabyBorn) }
        )

        // Unlike the other sections, this one takes no data from the response and only navigates
        // through its click handler.
        GetParentalTools(
            title = "Try Our Parenting Tools",
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            onClick = ParentalHomeScreenToolsClick(navController)
        )
        // isLoading stays true until the first response is set. Lock icons are computed from the
        // same restrictedFeatures list that controls ExploreProgram.
        TodayPlanAndImplementation(
            todayQuote = dailyCheckResponse.value?.data?.todayQuote ?: "",
            isLoading = dailyCheckResponse.value == null,
            lockIcon = viewModel.getLockIcons(dailyCheckResponse.value?.data?.restrictedFeatures),
            onClick = ParentalHomeScreenQuoteClick(navController)
        )
    }
}
