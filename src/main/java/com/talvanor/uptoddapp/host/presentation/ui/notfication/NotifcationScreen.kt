/*
 * Renders the notifications screen and its list rows. NotificationScreen gets a
 * NotificationViewModel keyed to the current ViewModelStoreOwner and collects its refresh flag,
 * paged notifications and viewed lists. It starts effects that load data and handle submit
 * responses, then lays out a Scaffold with an optional back arrow, an error sheet, a title and a
 * pull-to-refresh list. The list content comes from NotificationLazyColumnContent, which shares
 * the click state, preferences and navigation controller with the submit-response collector.
 * ShowNotificationClicked draws one row: a feature icon, the title and a View/Viewed pill that
 * changes colour with the viewed flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getNotificationFeatureIcon
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationScreen(controller: NavController?, isBottomNav: Boolean) {

    // The fixed key makes every call under the same store owner get the same ViewModel instance.
    // checkNotNull throws IllegalStateException with the given message when no owner is provided.
    val viewModel = viewModel<NotificationViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = "NOTFICATION_KEYY"
    )
    val isViewed = viewModel.isViewed.collectAsState() // Collect the state directly

    // Holds the message for ErrorOccurredBottomSheet. Dismissing the sheet resets it to the empty
    // string, and checkUserInput is given that value to decide whether the sheet shows.
    var errorOccurred by remember {
        mutableStateOf("")
    }

    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // Paged items feed the LazyColumn. Their itemCount is also the key of the logging effect
    // below, so each change in count writes one log line.
    val notificationListResponse = viewModel.notificationItemListResponse.collectAsLazyPagingItems()
    // These are plain flows, so the initial empty list stands in until the first emission. The
    // today and previous sections both start empty.
    val todayNotificationViewed = viewModel.todayNotificationViewed.collectAsState(initial = emptyList())
    val previousDateTimeViewed = viewModel.previousNotificationViewed.collectAsState(initial = emptyList())
    // rememberSaveable keeps this flag across configuration changes. The error text below uses
    // plain remember and resets to "" when the screen is recreated.
    val isError = rememberSaveable {
        mutableStateOf<Boolean?>(false)
    }
    val error = remember {
        mutableStateOf<String?>("")
    }
    val context = LocalContext.current
    // Wrapped in lazy, so getSubscriptionType is only read when a consumer first accesses value.
    val sharePref = lazy { TalvanorSharedPreferences.getInstance(context).getSubscriptionType() }

    val lazyListState = rememberLazyListState()
    // Pulling the list calls getNotification. The indicator's spinning state follows isRefreshing
    // from the ViewModel, not this callback.
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = {
        viewModel.getNotification()
    })
    // Holds the notification most recently chosen in the list. The list content writes it, and the
    // submit-response collector reads it.
    val notificationClick = remember {
        mutableStateOf<Notifiaction?>(null)
    }

    val isApiLoadedState = remember { mutableStateOf(false) }

    // Keyed on the flag's value, so the load effect restarts whenever isApiLoadedState changes.
    // The helper gets the same state object, so it can read and update it. The inner launch is
    // cancelled together with the effect.
    LaunchedEffect(isApiLoadedState.value) {
        launch {
            loadNotificationIfNeeded(viewModel, isApiLoadedState)
        }
    }

    LaunchedEffect(notificationListResponse.itemCount) {
        setLogCat("TAG_NOTIFCATION_ITEM", "Testing ItemCount ${notificationListResponse.itemCount}")
    }

    // Keyed on Unit, so this runs once per entry into composition; it reads notificationClick's
    // state when a submit response arrives, so later clicks do not restart it.
    LaunchedEffect(Unit) {
        launch {
            // Receives the Lazy wrapper, not the subscription value, so preferences are only read
            // if a response handler needs them.
            collectSubmitResponses(
                viewModel = viewModel,
                notificationClick = notificationClick,
                sharedPreferences = sharePref,
                navController = controller
            )
        }
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("NOTIFICATION_SCREEN")
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (!isBottomNav) {
                // The back arrow is only shown outside the bottom navigation.
                BackArrow(controller)
            }

            // Shown only when checkUserInput rejects errorOccurred; with no handler setting a
            // message, the sheet stays hidden.
            if (!checkUserInput(errorOccurred)) {
                ErrorOccurredBottomSheet(errorOccurred,
                    navController = null,
                    onclick = {
                        errorOccurred = ""
                    })
            }

            // Example: inside the bottom navigation the title gets 24 dp of top padding; on the
            // standalone screen, which shows a back arrow above, it gets 0.
            val padding = if (isBottomNav) 24 else 0

            FeatureTitleScreen(
                title = "Notification",
                topPadding = padding,
                startPadding = 18,
                endPadding = 0,
                bottomPadding = 18,
                showReport = false,
                showResearch = false,
                showHowToUse = false,
                onReportClick = NoOpActionA,
                onResearchClick = NoOpActionB,
            )

            // pullRefresh(state) on this Box lets a drag anywhere over the list start a refresh.
            // The indicator is drawn last so it sits above the list at the top centre.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 0.dp, end = 0.dp, top = 8.dp, bottom = 0.dp
                    )
                    .pullRefresh(state),
                contentAlignment = Alignment.TopStart
            ) {

                // NotificationLazyColumnContent returns the LazyListScope builder. It receives all
                // shared state, so clicks and viewed status in the rows reach the same ViewModel
                // and click holder.
                LazyColumn(state = lazyListState, content =
                    NotificationLazyColumnContent(
                        notificationListResponse,
                        isError,
                        error,
                        todayNotificationViewed,
                        isViewed,
                        viewModel,
                        notificationClick,
                        sharePref,
                        controller,
                        previousDateTimeViewed
                    )
                )

                PullRefreshIndicator(
                    isRefreshing,
                    state,
                    Modifier.align(Alignment.TopCenter)
                )
            }
        }

    }
}

/**
 * Preview-only entry that renders the screen content inside TalvaNorTheme.
 */
@Preview(showBackground = true)
@Composable
private fun _notificationScreen() {
    TalvaNorTheme() {
        ComposableSingletonsNotifcationScreenKt.`lambda-8`()
    }
}

@Composable
internal fun ShowNotificationClicked(
    notification: Notifiaction,
    isViewed: Boolean,
    modifier: Modifier,
) {
    // The caller's modifier goes on this Row and is applied again to the pill Box below.
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 15.dp
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Circle behind the feature icon, highlighted while not viewed
        Box(
            modifier = Modifier
                .background(
                    color = if (!isViewed) blueButtonColor else Color.Unspecified,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Load image from resources
            val image = painterResource(id = getNotificationFeatureIcon(notification.feature))
            // Display the image clipped to a circle
            Image(
                painter = image,
                contentDescription = "Image",
                modifier = Modifier
                    .size(50.dp)
                    .padding(
                        2.dp
                    )
                    .background(Color.White, CircleShape)
                    .padding(
                        2.dp
                    )
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }


            // Notification title as an annotated string
            val annotatedString = buildAnnotatedString {
                // The title is appended as one plain span with no extra styling.
                append(notification.title)
            }

            // Create a Text composable with the annotated string
            Text(
                text = annotatedString,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 10.dp,
                        end = 16.dp
                    ),
                style = TextStyle(
                    color = textColorTextItem,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Start,
                )
        )
        // The title has weight 1 and the pill has weight 0.45, so the width left after the icon
        // splits about 69% to 31%. For example, 290 dp left gives the title about 200 dp and the
        // pill about 90 dp.
        Box(
            modifier = modifier
                .weight(0.45f)
                .border(1.dp,blueButtonColor, shape =  RoundedCornerShape(24.dp))
                .background(
                color = if (!isViewed) blueButtonColor else Color.White,
                shape = RoundedCornerShape(24.dp)
            ).padding(
                start = 0.dp,
                end = 0.dp,
                top = 8.dp,
                bottom = 8.dp
            ),
            contentAlignment = Alignment.Center
        ){
            // Unviewed: "View" in white on a filled blue pill. Viewed: "Viewed" in blue on white,
            // with the 1 dp blue border still outlining the pill.
            Text(
                text = if (!isViewed) "View" else "Viewed",
                style = TextStyle(
                    color = if (!isViewed) Color.White else blueButtonColor,
                    fontSize = 14.sp,
                    fontWeight =  FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
