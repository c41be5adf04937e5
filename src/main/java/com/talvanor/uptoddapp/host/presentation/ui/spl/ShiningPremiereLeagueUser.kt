/*
 * Shows the current user's league leaderboard from SplViewModel state: a coin balance header, the
 * league tabs, a lazy list of participants, and a pinned copy of the logged-in user's row that
 * fades in while their own row has not yet scrolled into view. On first composition it requests
 * participant data only if none is held yet. It also collects the leaderboard response flow,
 * passing success payloads back into the view model and turning errors into a bottom sheet
 * message. A null participant state draws shimmer placeholders everywhere, and a non-null but
 * empty list shows a prompt instead of rows. The pinned row depends on indexUser, which is written
 * during composition from the view model's lookup of the logged-in user.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.spl.user.SplUserParticipant
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.dmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.LeaderBoardShimmerTabs
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.LeaderBoardTabs
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.setRowLoadingScreen
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatWithCommas
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.valentinilk.shimmer.shimmer

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ShiningPremiereLeagueUser(controller: NavController?, onClick: () -> Unit) {
    // The explicit key makes viewModel return the instance stored under that key in the current
    // ViewModelStoreOwner, kept apart from SplViewModel instances obtained under other keys.
    val screenModel: SplViewModel = viewModel<SplViewModel>(key = "SplViewModel_USER_SCREEN")

    val state = rememberLazyListState()

    // Position of the logged-in user within leagueParticipants, assigned further down once the
    // view model finds them. Because the list has a header item first, participant i sits at lazy
    // index i + 1.
    var indexUser by remember { mutableIntStateOf(0) }

    // Recomputed whenever the list layout or indexUser changes, since both are state reads inside
    // derivedStateOf. It is true while the user's own row at lazy index indexUser + 1 is still
    // below the viewport. Example: with indexUser 10 the row is at index 11, so a last visible
    // index of 7 gives true and the pinned row shows, while 11 or more gives false.
    val isLastItemVisible by remember {
        derivedStateOf {
            val visibleItems = state.layoutInfo.visibleItemsInfo
            // With no visible items this falls back to 0, so the check reads true for any
            // indexUser.
            val lastItemIndex = visibleItems.lastOrNull()?.index ?: 0

            setLogCat("TAG_ITEM_COLLED", "$lastItemIndex item LAST VISIBLE ITEM ")
            lastItemIndex < indexUser + 1
        }
    }


    // Eases the pinned row's alpha between 0 and 1 over 500 ms instead of switching it at once.
    val collectedAlpha by animateFloatAsState(
        targetValue = if (isLastItemVisible) 1f else 0f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )

    // Holds the message for the error sheet, and clearing it to an empty string dismisses the
    // sheet.
    var error by remember { mutableStateOf("") }

    // The sheet is composed only while checkUserInput rejects the current error text. Its dismiss
    // callback resets the text so that the next recomposition drops the sheet.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(error, null) {
            error = ""
        }
    }

    val splUserParticipant by screenModel.splUserParticipants.collectAsState()


    // Keyed on Unit, so this runs once each time the screen enters composition. The null check
    // skips the request when the view model already holds participants, for example after
    // navigating back.
    LaunchedEffect(Unit) {
        if (splUserParticipant == null) {
            screenModel.getSplUserParticipantApis(null)
        }

        // A child coroutine keeps collecting for as long as the effect is active. collectLatest
        // cancels any unfinished handler when a newer response arrives.
        launch {
            screenModel.babySplLeaderResponse.collectLatest { stateApi ->
                when (stateApi) {
                    is ApiResponseWrapper.Error -> {
                        // Setting this text is what opens ErrorOccurredBottomSheet above.
                        error = getErrorText(stateApi.data, stateApi.exception)
                    }

                    is ApiResponseWrapper.Loading -> {

                    }

                    is ApiResponseWrapper.Success -> {
                        // The payload is cast unchecked, so data of any other type throws
                        // ClassCastException inside this coroutine.
                        screenModel.setUserResponse(stateApi.data as SplUserParticipant)
                    }
                }
            }
        }

    }


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MixPanelAnalyzed("SHINING_PARENT_LEAGUE_SCREEN")

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackArrow(null, Color.White) {
                onClick.invoke()
            }

            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // While participants are null, a shimmering bar stands in for the coin icon and
                // count.
                if (splUserParticipant == null) {
                    Box(
                        Modifier
                            .shimmer()
                            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                            .width(100.dp)
                            .height(20.dp)
                    )

                } else {
                    Image(
                        painterResource(R.drawable.ic_coins_file),
                        contentDescription = "coins_magic",
                        modifier = Modifier.size(32.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    // Missing coin data is shown as 0 and passed through formatWithCommas.
                    Text(
                        text = formatWithCommas(splUserParticipant?.data?.toddyCoins?.toLong() ?: 0),
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color(0xFFFFFFFF)
                        )
                    )
                }

            }
        }

        Text(
            text = "Shinning Parent League",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp),
            style = TextStyle(
                fontSize = 24.sp,

                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.White
            ),
            )

            // Shimmer tabs are shown while loading. Real tabs appear only when the participant
            // list is non-empty, which also guarantees data is non-null for the force unwrap
            // below. The last-week button navigates only when a controller exists.
            if (splUserParticipant == null){
                LeaderBoardShimmerTabs(modifier = Modifier.padding(top = 16.dp))
            }else{
                if (splUserParticipant?.data?.leagueParticipants.isNullOrEmpty().not()){
                    LeaderBoardTabs(
                        modifier = Modifier.padding(
                            top =  16.dp
                        ),
                        showLastWeekButton = true,
                        onLastBtnClicked = {
                            controller?.safeNavigation(NavigationList.ShiningParent_League_USER_LAST_WEEK)
                        },
                        leaderBoarding = splUserParticipant?.data!!
                    )
                }

            }



        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Sharing state with isLastItemVisible lets the pinned row react to this list's scroll
            // position.
            LazyColumn(modifier = Modifier
                .padding(top = 24.dp),
                state = state,
                verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // This header takes lazy index 0, which is why the visibility check compares
                // against indexUser + 1 rather than indexUser.
                item {
                    Text(
                        text = "Leaderboard",
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            fontSize = 14.sp,

                            fontFamily = dmSans,
                            fontWeight = FontWeight(500),
                            color = Color(0xFFFFFFFF)
                        ),
                        textAlign = TextAlign.Center
                    )
                }

                if (splUserParticipant == null) {
                    // Five fixed placeholder rows fill the list until the first response arrives.
                    items(5) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .shimmer()
                                .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                        )
                    }
                } else {
                    // Data has loaded but nobody is ranked, so a single prompt replaces the rows.
                    if (splUserParticipant?.data?.leagueParticipants.isNullOrEmpty()) {
                        item {
                            Text(
                                text = "Please share your baby's snapshots and reels to rank up.",
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    
                                    fontFamily = dmSans,
                                    fontWeight = FontWeight(400),
                                    color = Color(0xFFFFFFFF)
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    } else {
                        // Each row asks the view model whether its userID is the logged-in user,
                        // so that user's row is styled differently in place.
                        itemsIndexed(splUserParticipant?.data?.leagueParticipants!!) { index, item ->
                            setRowLoadingScreen(
                                isLoginUser = screenModel.checkUserIsSpl(item.userID),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .elevatedShadow(color = Color.Black.copy(0.4f), blurRadius = 20.dp),
                                dataValue = item,
                                index = index
                            )
                        }

                        // A closing message follows the last participant row.
                        item {
                            Text(
                                text = "That's all for today, rest assured we will update you soon.",
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                )
                            )
                        }
                    }
                }

            }

            // orEmpty hands the lookup an empty list while data is still null.
            val splContentModel = splUserParticipant?.data?.leagueParticipants.orEmpty()

            // Returns the user's index and row, and the code treats -1 or a null row as not found.
            val (indexG, _loginUser) = screenModel.checkGetLoginUserData(splContentModel)

            if (_loginUser != null && indexG != -1) {

                // This write feeds isLastItemVisible, and it happens on every composition in which
                // the user is found.
                indexUser = indexG

                // Overlaid on the bottom of the list and lifted 55 dp. Its alpha comes from
                // collectedAlpha, so the row fades out instead of being removed once the real row
                // scrolls into view.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .offset(y = (-55).dp)
                    .alpha(collectedAlpha)
                ) {
                    // Drawn with the logged-in flag set and the same index as the user's row in
                    // the list.
                    setRowLoadingScreen(
                        true,
                        Modifier
                            .fillMaxWidth()
                            .elevatedShadow(color = Color.Black.copy(0.4f), blurRadius = 20.dp),
                        dataValue = _loginUser,
                        index = indexG
                    )
                }
            }
        }


    }


}

/**
 * Preview with no NavController and a no-op back action, so last-week navigation does nothing
 * here.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun _shiningPremiereLeagueUser() {
    TalvaNorTheme {
        ShiningPremiereLeagueUser(null) {

        }
    }
}
