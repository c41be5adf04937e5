/*
 * Renders the neural music screen. It observes MusicViewModel.musicResponse, and on Success it
 * seeds FilterViewModel with the categories and seeds the like and favourite view models with the
 * server's marks, then lists the filtered tracks. Tapping a track writes it into MusicViewModel's
 * playback state, and the music, playing and progressPlaying flows from that state drive the
 * bottom player bar. A header holding the play-time menu and the filter button sits over the list
 * and fades out while the list scrolls down. The rewards dialog is decided from the first Success,
 * and the playback service is started on each ON_RESUME while the screen is composed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.music.MusicData
import com.talvanor.uptoddapp.host.domain.model.music.MusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.NeuralMusic
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.MusicBarFeatureScreenFeatureScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.badge.BadgeMusicDialogScreen
import com.talvanor.uptoddapp.host.presentation.ui.music.compoent.MusicShimmer
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.talvanor.uptoddapp.host.utils.openLink
import com.talvanor.uptoddapp.host.utils.openTutorial
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.launch

/**
 * controller is nullable and is passed on unchanged to BackArrow, openTutorial, the error sheet
 * and the view model's reward handlers. isBackPressed chooses between a BackArrow and a 24 dp
 * spacer at the top of the column.
 */
@Composable
fun MusicScreenList(controller: NavController?, isBackPressed: Boolean) {

    // Visibility of the filter bottom sheet. The filter icon toggles it, and every callback given
    // to FilterQuestionBottomSheet sets it back to false.
    val filterDrawer = remember {
        mutableStateOf(false)
    }

    // viewModel() resolves against the nearest ViewModelStoreOwner. These instances therefore
    // outlive recomposition and configuration changes, and they are shared with any other
    // composable under the same owner.
    val musicViewModel: MusicViewModel = viewModel()
    val likeDislikedViewModel: LikeDislikedViewModel = viewModel()
    val favouriteViewModel: FavouriteViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    // favInt is a collection of favourited ids, queried with contains(m.id) per row. likeInt holds
    // the (id, value) pairs later read through getLikeDislikeFromPair. The emptiness of each
    // decides whether a Success response reseeds it.
    val favInt = favouriteViewModel.favMark.collectAsState()
    val filterListSubCategories = filterViewModel.filteredItemsSubCategories.collectAsState()
    val filterTrigger = filterViewModel.triggerFilter.collectAsState()
    val likeInt = likeDislikedViewModel.likeMark.collectAsState()
    val isRefreshingFlow = musicViewModel.isRefreshing.collectAsState()

    // Pulling calls getMusicResponse, and the spinner follows the view model's isRefreshing flow
    // rather than any local flag. The same state is attached to both the outer Box and the list
    // Box.
    val refreshState = rememberPullRefreshState(isRefreshingFlow.value,
        onRefresh = { musicViewModel.getMusicResponse() })

    val listState = rememberLazyListState()
    // The last seen first-visible index and pixel offset, kept across emissions of the scroll
    // collector. They start at (0, 0), matching an unscrolled list.
    val scrollDirectionPreviousIndex = remember { mutableStateOf(0) }
    val scrollDirectionPreviousScrollOffset = remember { mutableStateOf(0) }
    val scrollDirectionScrollDirection =
        remember { mutableStateOf(ScrollPosition.IDLE) }
    // Only BOTTOM maps to 0f. The initial IDLE and TOP both give 1f, so the header is fully
    // visible before any scroll happens.
    val containerAlpha by
    animateFloatAsState(
        targetValue = if (scrollDirectionScrollDirection.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500, easing = FastOutSlowInEasing
        ), label = "Item_Collected",
    )
    // Open state of the play-time dropdown. Both the icon and the "Set Play time" text flip it,
    // while dismissing the menu or choosing an entry sets it to false.
    val menuExpanded = remember {
        mutableStateOf(false)
    }
    val music = musicViewModel.music.collectAsState()
    val isPlaying = musicViewModel.playing.collectAsState()
    val playingProgress = musicViewModel.progressPlaying.collectAsState()
    // Mirrors selectedTimer, a string that is either a timer label chosen from musicTimer or
    // "Cancel task" after the cancel entry is used. Both the toast effect and the cancel entry's
    // visibility test this value.
    val followingJob = musicViewModel.selectedTimer.collectAsState()
    val ctx = LocalContext.current
    // Three states are in play: null means not yet decided from a response, true means the rewards
    // dialog should be shown, and false means it was dismissed or not needed.
    val showDialog =
        rememberSaveable {
            mutableStateOf<Boolean?>(null)
        }
    val badgeData =
        remember {
            mutableStateOf<RewardsResponse?>(null)
        }


    // The latest message from errorMessage. The top-level error sheet is shown while
    // checkUserInput(error.value) is false, and tapping the sheet resets the message to "".
    val error = remember {
        mutableStateOf("")
    }
    // Filled from data.s3Tutorial on Success. Until then it stays "", which feeds the
    // checkUserInput test passed to FeatureTitleScreen.
    val tutorialsLink = remember {
        mutableStateOf("")
    }
    // Filled from data.research on Success. The research click reads it at click time, so it uses
    // whatever the latest response supplied.
    val weRecommend = remember {
        mutableStateOf("")
    }

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes and
    // removed when the screen leaves composition. A newly added observer is brought up to the
    // owner's current state, so ON_RESUME also arrives right away when the screen appears while
    // already resumed.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> musicViewModel.startService(ctx)

                else -> {
                    // Do Nothing
                }
            }
        }

        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition. It then
    // suspends on the flow until composition ends and cancels it.
    LaunchedEffect(Unit) {
        launch {
            musicViewModel.errorMessage.collect { message ->
                error.value = message
            }
        }
    }

    BackHandler(enabled = false) {
        if (showDialog.value == false || badgeData.value == null || showDialog.value == null)
            controller?.popBackStack()
    }

    // Re-runs only when the timer string changes, so picking the same label twice in a row shows
    // no second toast. It also runs once on entry, which repeats the toast for a timer already set
    // before the screen opened. A label L gives "We will play music for L".
    LaunchedEffect(key1 = followingJob.value) {
        if (!checkUserInput(followingJob.value) && !followingJob.value.contains(
                "Cancel",
                true
            )
        ) {
            toastMsg(ctx, "We will play music for ${followingJob.value}")
        }
        // The match ignores case. The "Cancel task" value written by the cancel menu entry
        // contains "Cancel", so it lands here and not in the branch above.
        if (followingJob.value.contains("Cancel", true)) {
            toastMsg(ctx, "Timer Cancelled")
        }
    }

    // listState is remembered, so this key never changes and the collector runs for the whole time
    // the screen is composed. snapshotFlow emits only when the (index, offset) pair differs from
    // the previous one.
    LaunchedEffect(key1 = listState) {
        // Scroll direction is inferred by comparing the first visible index and its pixel offset
        // with the previous emission. A smaller index, or the same index with an equal or smaller
        // offset, counts as scrolling up. For example, going from (3, 40) to (3, 20) is up, and
        // going from (3, 20) to (4, 0) is down. Because an unchanged offset also counts as up, the
        // first emission at (0, 0) against the initial (0, 0) sets TOP.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                val isScrollingUp =
                    index < scrollDirectionPreviousIndex.value || (index == scrollDirectionPreviousIndex.value && offset <= scrollDirectionPreviousScrollOffset.value)
                // The previous values are overwritten before the direction is stored, so each
                // comparison is always against the immediately preceding emission.
                scrollDirectionPreviousIndex.value = index
                scrollDirectionPreviousScrollOffset.value = offset
                // BOTTOM drives containerAlpha to 0, so scrolling down fades out the play-time and
                // filter header, and scrolling up fades it back in over 500 ms. The header stays
                // composed and clickable even when its alpha is 0.
                scrollDirectionScrollDirection.value =
                    if (isScrollingUp) ScrollPosition.TOP else ScrollPosition.BOTTOM
            }
    }
    // Separate from the Error branch below. This sheet shows messages pushed through errorMessage,
    // and it is dismissed locally by clearing error.
    if (!checkUserInput(error.value))
        ErrorOccurredBottomSheet(textString = error.value,
            navController = null,
            onclick = { error.value = "" })
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { scrollPadding ->
        MixPanelAnalyzed("MUSIC_SCREEN")
        // The blur is added only while showDialog is true. The badge dialog is composed outside
        // this Box, later in the Scaffold content, so the dialog itself stays sharp over the
        // blurred screen.
        Box(modifier =
        if (showDialog.value == null || showDialog.value == false)
            Modifier
                .padding(scrollPadding)
                .pullRefresh(state = refreshState)
        else
            Modifier
                .blur(10.dp)
                .padding(scrollPadding)
                .pullRefresh(state = refreshState), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                if (isBackPressed) {
                    BackArrow(controller)
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The click lambdas read tutorialsLink and weRecommend at click time, not at
                // composition, so they use the links from the latest Success. The report action
                // does nothing.
                FeatureTitleScreen(
                    "Neural Music",
                    0,
                    16,
                    0,
                    0,
                    false,
                    true,
                    !checkUserInput(tutorialsLink.value),
                    onReportClick = {},
                    onResearchClick = {
                        weRecommend.value.openLink(ctx)
                    },
                    onHowToUseClick = {
                        openTutorial(controller, tutorialsLink.value)
                    })

                // The list column and the header Box share this Box. Because the header comes
                // later and has zIndex 1f, it is drawn over the top of the list.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
                    Column {
                        // observeAsState yields null until the LiveData first emits, which is why
                        // the null branch shows the same shimmer as Loading.
                        musicViewModel.musicResponse.observeAsState().value.let {
                            when (it) {
                                is ApiResponseWrapper.Error -> {
                                    // Unlike the message sheet above, this one gets the real
                                    // controller and is driven by the response itself. It stays up
                                    // for as long as the response is an Error.
                                    ErrorOccurredBottomSheet(textString = getErrorText(it.data, it.exception),
                                        navController = controller)
                                }

                                is ApiResponseWrapper.Loading -> {
                                    // The 100 dp spacer pushes the shimmer below the overlaid
                                    // header.
                                    Spacer(modifier = Modifier.height(100.dp))
                                    MusicShimmer()
                                }

                                is ApiResponseWrapper.Success -> {
                                    val response: MusicResponse? = it.data as MusicResponse?
                                    val data: MusicData? = response?.data
                                    // showDialog starts as null and is only filled on the first
                                    // Success. That keeps the rewards dialog from reappearing on
                                    // every recomposition or pull-to-refresh. Because it is
                                    // rememberSaveable, a shown or dismissed state also survives
                                    // configuration changes, while badgeData, being plain
                                    // remember, does not, so it is refilled from the response
                                    // while the dialog is still meant to show.
                                    if (showDialog.value == null) {
                                        // showRewards decides from the rewards object whether the
                                        // dialog opens. The rewards are stored even when it
                                        // returns false, but the dialog also requires showDialog
                                        // to be true.
                                        showDialog.value = musicViewModel.showRewards(data?.rewards)
                                        badgeData.value = data?.rewards
                                    } else if (showDialog.value == true && badgeData.value == null) {
                                        badgeData.value = data?.rewards
                                    }
                                    tutorialsLink.value = data?.s3Tutorial ?: ""
                                    weRecommend.value = data?.research ?: ""
                                    // Everything from here to the list runs on every recomposition
                                    // that reaches the Success branch, not once per response. That
                                    // includes checkForOldPlayingMusic and setMusicItem.
                                    musicViewModel.checkForOldPlayingMusic()
                                    filterViewModel.setMusicItem(data?.neuralMusics ?: emptyList())
                                    // Seeding happens only while likeInt is empty, so marks the
                                    // user has already changed locally are not overwritten by a
                                    // later response. Each category's music list is flattened and
                                    // only tracks with a non-null isLiked are kept, which the !!
                                    // relies on. A track with id 7 and isLiked v becomes Pair(7,
                                    // v).
                                    if (likeInt.value.isEmpty() && data != null) {
                                        val like = data.neuralMusics?.map { nural ->
                                            nural.music
                                        }?.flatten()?.filter { nuralItem ->
                                            nuralItem.isLiked != null
                                        }?.map { likedMusic ->
                                            Pair(likedMusic.id, likedMusic.isLiked!!)
                                        }
                                        like?.let { likes -> likeDislikedViewModel.setFavMark(likes) }
                                    }
                                    // Same guard as for likes. Only tracks whose isFavorited
                                    // equals 1 count, and their ids alone are passed to
                                    // setFavMark.
                                    if (favInt.value.isEmpty() && data != null) {
                                        val fav = data.neuralMusics?.map { nural ->
                                            nural.music
                                        }?.flatten()?.filter { favItem ->
                                            favItem.isFavorited == 1
                                        }?.map { content -> content.id }
                                        fav?.let { favs -> favouriteViewModel.setFavMark(favs) }
                                    }
                                    // The category of every NeuralMusic group, in response order,
                                    // is handed to getNuralList to build the question list for the
                                    // filter sheet.
                                    val filterSubCategories =
                                        ContentFilter.Companion.NeuralMusic.getNuralList(
                                            data?.neuralMusics?.map { m -> m.category }
                                                ?: emptyList()
                                        )
                                    // The first callback clears all filters and closes the sheet.
                                    // The second applies the selection through setTriggerFilter
                                    // and closes it. filterDrawer.value controls whether the sheet
                                    // is shown, and the last callback closes it on dismiss.
                                    FilterQuestionBottomSheet(
                                        filterSubCategories,
                                        filterTrigger.value,
                                        {
                                            filterViewModel.clearAllFilter()
                                            filterDrawer.value = false
                                        },
                                        { selected ->
                                            filterViewModel.setTriggerFilter(selected)
                                            filterDrawer.value = false
                                        },
                                        filterDrawer.value,
                                        { filterDrawer.value = false }
                                    )
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .pullRefresh(
                                                state = refreshState
                                            ), contentAlignment = Alignment.TopStart
                                    ) {
                                        // Shares listState with the scroll-direction collector
                                        // above. Its 24 dp top padding leaves room under the
                                        // overlaid header.
                                        LazyColumn(
                                            modifier = Modifier.padding(
                                                start = 16.dp, top = 24.dp, end = 16.dp
                                            ),
                                            state = listState,
                                            verticalArrangement = Arrangement.spacedBy(0.dp)
                                        ) {
                                            // The filtered list can mix NeuralMusic groups with
                                            // single items. Groups are expanded into their music
                                            // lists and other items are kept as they are, so
                                            // [group(a, b), c] becomes [a, b, c]. Entries that are
                                            // not Music render nothing.
                                            items(
                                                items = filterListSubCategories.value.flatMap { if (it is NeuralMusic) it.music else listOf(it) }
                                            ) { m ->
                                                if (m is Music) {
                                                    // On play, progress is reset to (0, 0) before the
                                                    // new track is set, so the bar never shows the old
                                                    // position against the new track.
                                                    // setForceToStart(true) is passed to the view model
                                                    // alongside setMusic(m) and setPlaying(true).
                                                    MusicComponent(
                                                        title = m.title, description = m.description,
                                                        image = m.s3Image ?: "",
                                                        musicMutableState = music, onPlayMusic = {
                                                            musicViewModel.setIsPlaying(true)
                                                            musicViewModel.setProgressPlaying(
                                                                Pair(
                                                                    0, 0
                                                                )
                                                            )
                                                            musicViewModel.setMusic(m)
                                                            musicViewModel.setPlaying(true)
                                                            musicViewModel.setForceToStart(true)
                                                        },
                                                        showLikeDislikeBtn = true,
                                                        showFavouriteBtn = true,
                                                        favouriteValue = favInt.value.contains(
                                                            m.id
                                                        ),
                                                        onFavouriteClick = { id ->
                                                            favouriteViewModel.changingFavouriteValue(
                                                                id
                                                            )
                                                        },
                                                        id = m.id,
                                                        likeValue = likeDislikedViewModel.getLikeDislikeFromPair(
                                                            likeInt.value, m.id
                                                        ),
                                                        onLikeDislikeClick = { id, value ->
                                                            likeDislikedViewModel.likeDislikeChangingValue(
                                                                id, value
                                                            )
                                                        })
                                                }
                                            }
                                        }
                                        // Placed 100 dp down so the spinner shows below the header
                                        // overlay instead of behind it.
                                        PullRefreshIndicator(
                                            refreshing = isRefreshingFlow.value,
                                            state = refreshState,
                                            modifier = Modifier
                                                .padding(top = 100.dp)
                                                .align(Alignment.TopCenter),
                                        )
                                    }
                                }

                                null -> {
                                    // Same placeholder as Loading, shown before the LiveData has
                                    // any value.
                                    Spacer(modifier = Modifier.height(100.dp))
                                    MusicShimmer()
                                }

                                else -> {}
                            }
                        }
                    }

                    // The white background and zIndex let the list scroll underneath without
                    // showing through. The alpha comes from the scroll-direction animation.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(containerAlpha)
                            .background(Color.White)
                            .zIndex(1f), contentAlignment = Alignment.Center
                    ) {
                        Column {
                            // MusicPlayRow
                            Row(
                                modifier = Modifier
                                    .padding(top = 25.dp, end = 16.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.End),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon and the text next to it both toggle the same dropdown.
                                Icon(
                                    painter = painterResource(id = R.drawable.avg_space_click),
                                    contentDescription = "Item Clicked",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            menuExpanded.value = !menuExpanded.value
                                        },
                                    tint = blueButtonColor
                                )
                                Box(contentAlignment = Alignment.TopStart) {
                                    Text(
                                        text = "Set Play time", modifier = Modifier
                                            .padding(start = 4.dp)
                                            .clickable {
                                                menuExpanded.value = !menuExpanded.value
                                            }, style = TextStyle(
                                            color = blueButtonColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(500),
                                            fontFamily = mediumDmSans
                                        )
                                    )
                                    DropdownMenu(
                                        expanded = menuExpanded.value,
                                        onDismissRequest = { menuExpanded.value = false },
                                        modifier = Modifier.background(color = Color.White)
                                    ) {
                                        // Each entry starts a timer with the currently selected
                                        // track. music.value is null when no track has been
                                        // chosen, and that null is passed as is.
                                        val musicTimerList = musicViewModel.musicTimer
                                        musicTimerList.forEach { timer ->
                                            DropdownMenuItem(
                                                text = {
                                                    Text(
                                                        text = timer, modifier = Modifier.fillMaxWidth()
                                                    )
                                                },
                                                onClick = {
                                                    musicViewModel.musicTimerStart(
                                                        timer = timer,
                                                        music = music.value,
                                                        context = ctx
                                                    )
                                                    menuExpanded.value = false
                                                })
                                        }
                                        // The cancel entry only makes sense while a timer is running
                                        if (!checkUserInput(followingJob.value) && !followingJob.value.contains(
                                                "Cancel",
                                                true
                                            )
                                        ) {
                                            // Choosing this entry writes "Cancel task". That
                                            // triggers the "Timer Cancelled" toast and hides this
                                            // entry on the next recomposition, because the value
                                            // now contains "Cancel".
                                            DropdownMenuItem(
                                                text = {
                                                    Text(
                                                        text = "Cancel", modifier = Modifier.fillMaxWidth()
                                                    )
                                                },
                                                onClick = {
                                                    musicViewModel.setSelectedTimer("Cancel task")
                                                    menuExpanded.value = false
                                                })
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.width(16.dp))

                                // Toggles the same filterDrawer flag that the sheet's callbacks
                                // reset to false.
                                Image(painter = painterResource(id = R.drawable.filter_alt),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .padding(0.dp)
                                        .width(50.dp)
                                        .height(50.dp)
                                        .clickable { filterDrawer.value = !filterDrawer.value }
                                        .align(Alignment.Top))
                            }
                            horizontalLine(16, 16, 0, 4)
                        }
                    }
                }
            }
            // The player bar exists only while a track is selected. Closing it sets music to null,
            // which removes the bar again.
            if (music.value != null) {
                Box(modifier = Modifier.align(Alignment.BottomCenter), contentAlignment = Alignment.TopStart) {
                    // progressPlaying is a pair: first is passed as the progress value and second
                    // as the duration. onPlayPause calls changePlayButton only when the requested
                    // state differs from isPlaying. Closing the player stops playback, clears the
                    // track and resets the progress.
                    MusicBarFeatureScreenFeatureScreen(
                        musicName = music.value?.title ?: "",
                        duration = playingProgress.value.second,
                        s3Image = music.value?.s3Image ?: "",
                        isPlaying = isPlaying.value,
                        progress = playingProgress.value.first.toFloat(),
                        paddingBottom = 16,
                        paddingTop = 16,
                        paddingStart = 16,
                        paddingEnd = 16,
                        onClickOfImage = {},
                        onPlayPause = { play ->
                            if (play != isPlaying.value)
                                musicViewModel.changePlayButton(play)
                        },
                        onClosePlayer = {
                            musicViewModel.setPlaying(false)
                            musicViewModel.setMusic(null)
                            musicViewModel.resetProgressPlaying()
                        }
                    ) {
                        // Flips the collapsed flag by reading its current value from the view
                        // model.
                        musicViewModel.changeMusicScreenCollapse(
                            !musicViewModel.musicScreenCollapsed.value
                        )
                    }
                }
            }
        }

        // Composed inside the Scaffold but outside the blurred Box, and only when both a rewards
        // object and showDialog == true are present.
        if (badgeData.value != null && showDialog.value == true) {
            // Each of the three handlers receives a completion lambda that flips showDialog from
            // true to false, which closes the dialog. Since showDialog is then no longer null,
            // later Success responses do not reopen it. Only the first handler also clears
            // badgeData.
            BadgeMusicDialogScreen(badgeData.value!!, {
                musicViewModel.adHandler(controller) {
                    showDialog.value = !showDialog.value!!
                    badgeData.value = null
                }
            }, {
                musicViewModel.readArticle(controller, badgeData.value) {
                    showDialog.value = !showDialog.value!!
                }
            }, {
                musicViewModel.closeRewards(badgeData.value) {
                    showDialog.value = !showDialog.value!!
                }
            })
        }
    }
}

/**
 * Shows a plain text inside the theme rather than the real screen, so the preview needs none of
 * the view models.
 */
@Preview
@Composable
private fun MusicScreenListPreview() {
    TalvaNorTheme {
        Text("Music Screen List")
    }
}
