/*
 * Shows a vertically swiped feed of short articles, one item per page, under a horizontal row of
 * headline tabs. InShortArticles reads the item list, the page counter and the selected tab from
 * ShortViewModel flows. Effects keyed on the tab and on the current page scroll the pager, preload
 * the next image and report viewed items, and each page is handed to ArticlesSheet. ArticlesSheet
 * draws an image or video header with the title, description, author link and ask button, or draws
 * CaughtUpScreen when the item is not revealed. One fullScreen flag is shared by all of these: the
 * sheet sets it through a callback, the back handler clears it, and an effect turns it into
 * landscape or portrait orientation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.Coil
import coil.request.ImageRequest
import coil.size.Size
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.community.getMediaType
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.Pulsating
import com.talvanor.uptoddapp.host.presentation.common.compoent.RememberWindowSize
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.common.compoent.WindowType
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.NewGreenColorLine
import com.talvanor.uptoddapp.host.presentation.theme.RegularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TextColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.WhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatedStringData
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.talvanor.uptoddapp.R

private const val MIN_SCALE = 0.85f

/**
 * Screen entry point. controller may be null, as the preview passes it; every navigation call goes
 * through ?. so a null controller turns back and author taps into no-ops. isBackNav switches
 * between a stacked screen with its own back button and a screen with 81 dp kept free at the
 * bottom. itemId is only forwarded to selectedTabEffect.
 */
@Composable
@SuppressLint("CoroutineCreationDuringComposition")
fun InShortArticles(
    controller: NavController?,
    isBackNav: Boolean,
    itemId: String?
) {

    val model: ShortViewModel = viewModel()
    val model3: ShareFeatureViewModel = viewModel()
    val articlesList by model.articlesItemListResponse.collectAsState()
    // The same flow is collected a second time as a State object rather than a delegated value, so
    // prefetchNextPage can read .value when it runs, not the list captured at composition.
    val articlesListState = model.articlesItemListResponse.collectAsState()
    val shortPage by model.shortsPageFlow.collectAsState()
    val showSheet = remember { mutableStateOf(false) }
    // Kept with rememberSaveable so full-screen mode survives recreation. This matters because the
    // orientation effect below rotates the activity whenever the flag flips.
    val fullScreen = rememberSaveable { mutableStateOf(false) }
    val itemIDNew = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    // The page-count lambda reads articlesList each time it is queried, so the pager grows as new
    // items arrive without building a new PagerState.
    val pagerState =
        rememberPagerState(pageCount = { articlesList.size },)
    val showCategory = remember {
        mutableStateOf<CategoryItemResponse?>(null)
    }

    val stateList = rememberLazyListState()
    val context = LocalContext.current
    val loader = Coil.imageLoader(context)
    // Snaps to a page with a 300 ms tween after a fling, so a swipe always settles on exactly one
    // item.
    val customFlingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapAnimationSpec = tween(300))
    val selectedTab by model.selectedHeadLineState.collectAsState()



    // ** Selection Tab Logic **
    LaunchedEffect(selectedTab, shortPage) {
        launch {
            selectedTabEffect(
                itemId,
                model,
                stateList,
                selectedTab,
                itemIDNew,
                shortPage
            )
        }
    }

    // Keyed only on the tab, so loading more items (a shortPage change) does not jump the user
    // back. Switching tabs does return the pager to its first item.
    LaunchedEffect(selectedTab) {
        pagerState.scrollToPage(0)
    }

    // ** load Category **
    LaunchedEffect(Unit) {
        launch {
            loadCategoryEffect(
                model,
                showCategory
            )
        }
        launch {
            loadCategoryErrorEffect(
                model,
                showCategory,
                error
            )
        }
        launch {
            loadErrorEffect(
                model,
                error
            )
        }
    }


    // ** Preload the next image **
    val view = LocalView.current
    // Restarts on every page change. Example: on page 3 of 5 items, nextItem is 4, which is below
    // 5. If item 4 has media that getMediaType reports as IMAGE, it is enqueued at original size
    // so the image is already loading before the swipe. Video media and the last page are skipped.
    LaunchedEffect(pagerState.currentPage) {

        val nextItem = pagerState.currentPage + 1
        if (nextItem < articlesList.size) {
            if (articlesList[nextItem]?.media != null) {
                if (getMediaType(articlesList[nextItem]?.media!!) == "IMAGE") {
                    val request = ImageRequest.Builder(context)
                        .data(articlesList[nextItem]?.media)
                        .size(Size.ORIGINAL)
                        .build()
                    // enqueue returns at once and loads in the background, so this effect does not
                    // wait for the download.
                    loader.enqueue(request)
                }
            }
        }

    }


    // ** No of Item Flow **
    LaunchedEffect(pagerState.currentPage) {
        // Pages 10, 20, 30 and so on call uploadMarksIds; page 0 fails the first test. For those
        // multiples of ten the else branch is not reached, so this effect makes no per-item call
        // there.
        if (pagerState.currentPage > 9 && pagerState.currentPage % 10 == 0) {
            model.uploadMarksIds()
        } else {
            if (articlesList.isNotEmpty()) {
                setLogCat("TAG_SHORT_APP", "TAG_ITEM_COUNT " + articlesList.size + " and PAGE ITEM " + articlesList[pagerState.currentPage].toString())
                articlesList[pagerState.currentPage]?.let { item ->
                    if (item.isViewed == 0) {
                        setLogCat("TAG_SHORT_APP", item.id + " with ITEM ID " + item.title)
                        model.uploadDataPlan(item.id ?: "")
                    }
                }
            }
        }
    }


    // **Back Handing**
    BackHandler {
        // Two-step back. The first press while in full screen only clears the flag, which also
        // makes the orientation effect restore portrait. A later press pops the navigation stack.
        if (fullScreen.value) {
            fullScreen.value = false
        } else {
            controller?.popBackStack()
        }
    }
    // ** Error sheet **
    if (!checkUserInput(error.value)) {
        ErrorOccurredBottomSheet(textString = error.value, navController = null) {
            error.value = ""
        }
    }

    // Runs each time the flag flips, and once on entry. false requests portrait and true requests
    // landscape, so leaving full screen by any path also rotates the activity back.
    LaunchedEffect(fullScreen.value) {
        val activity = context as Activity?
        activity?.requestedOrientation =
            if (!fullScreen.value) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }

    // The 81 dp bottom padding applies only when isBackNav is false; with a back button the screen
    // uses the full height.
    Scaffold(
        modifier = Modifier
            .padding(bottom = if (isBackNav) 0.dp else 81.dp)
            .fillMaxSize()
    ) { padding->
        MixPanelAnalyzed("SHORT_SCREEN")
        Column(modifier = Modifier
            .padding(padding)
            .background(color = Color.Black)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back button and its 16 dp gap appear only in the stacked mode; otherwise the
                // tab row starts at the left edge.
                if (isBackNav) {
                    WhiteBackButton(
                        modifier = Modifier.padding(start = 8.dp, top = 16.dp, bottom = 16.dp),
                        controller = controller,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }


                // stateList is shared with selectedTabEffect, which gets the same LazyListState
                // and can scroll this tab row from the effect.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black)
                        .padding(top = 16.dp, bottom = 16.dp),
                    state = stateList,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    headLineTabs(
                        isBackNav,
                        showCategory,
                        selectedTab,
                        model
                    )
                }
            }

            // Until at least one item arrives, a shimmer placeholder stands in for the pager, so
            // the pager is never built with zero pages.
            if (articlesList.isNotEmpty()) {
                // The key uses the item id and falls back to the page index for a null id. This
                // lets composed pages follow their item when the list changes, instead of their
                // position.
                VerticalPager(
                    state = pagerState,
                    flingBehavior = customFlingBehavior,
                    key = { index -> articlesList[index]?.id ?: index },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black,),
                ) { page ->
                    // Near the end of the list the next page is asked for.
                    LaunchedEffect(page) { prefetchNextPage(page, model, articlesListState) }
                    // A null entry in the list produces an empty page rather than a crash.
                    articlesList[page]?.let { item ->
                        ArticlesSheet(
                            data = item,
                            pb = if (page == pagerState.currentPage) 1f else 0f,
                            showSwipeUi = page == 0,
                            revealContent = model.isShortViewModel || page <= 0 || item.isViewed == 0,
                            fullScreen = fullScreen.value,
                            onShare = ShareItemHandler(item, model3, view, context),
                            onFullScreenChange = { fullScreen.value = it },
                            onBackClick = { controller?.popBackStack() },
                            asAskQuestion = NavigateToAskQuestion(controller),
                            onAuthorClickUp = ArticlesNavigateLambda(controller),
                            onTransitionCompleted = SetShortViewModelLambda(model)
                        )
                    }
                }

            } else {
                ShimmerDetailScreen()
            }
        }
    }
}


/**
 * End-of-feed card. It calls onSwipeUp when its page becomes current: the effect is keyed on pb,
 * so it fires once when pb reaches 1f, including on first composition with pb at 1f. It does not
 * repeat while pb stays 1f.
 */
@Composable
fun CaughtUpScreen(
    pb: Float,
    onSwipeUp: () -> Unit
) {

    LaunchedEffect(pb) {
        // pb comes in as 0f or 1f from the pager, so this test is true exactly for the current
        // page.
        if (pb >= 1f) {
            onSwipeUp()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Row(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two boxes with weight 1f split the width left after the 90 dp tick equally,
                // so the tick sits centred between two lines. Each line spans the 10 dp side
                // padding up to the 10 dp gap.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    horizontalLine(0, 0, 0, 0, 1)
                }
                Image(
                    painter = painterResource(R.drawable.check_circle_tick),
                    contentDescription = "Success_Payments",
                    modifier = Modifier.size(90.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(color = NewGreenColorLine)
                )
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    horizontalLine(0, 0, 0, 0, 1)
                }
            }

            Text(
                text = "You're All Caught up!",
                style = TextStyle(
                    color = TextColorTextItem,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = BoldDmSans,
                )

            )
        }
    }

}

/**
 * Draws one feed item. The header depends on getMediaType: IMAGE gives a fixed-ratio picture with
 * category and share cards, and anything else gives a video area. A flexible text column follows,
 * with the author link and ask button at its bottom. When revealContent is false, only
 * CaughtUpScreen is shown, and it receives pb and onTransitionCompleted.
 */
@Composable
private fun ArticlesSheet(
    data: Short,
    pb: Float,
    showSwipeUi: Boolean,
    revealContent: Boolean,
    fullScreen: Boolean,
    onShare: (String) -> Unit,
    onFullScreenChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    asAskQuestion: (String) -> Unit,
    onAuthorClickUp: (String) -> Unit,
    onTransitionCompleted: () -> Unit
) {


    val context = LocalContext.current
    val sizeClass = RememberWindowSize()
    // Seeded once from showSwipeUi by remember, so a later change of the parameter does not bring
    // the hint back. Only the effect below can change it, and it only sets it to false.
    val showSwipeItem = remember { mutableStateOf(showSwipeUi) }

    // Hide the swipe hint one second after it is shown
    LaunchedEffect(showSwipeUi) {
        // Items other than page 0 enter with showSwipeUi false, so their hint is never shown. On
        // page 0 it stays for 1000 ms before AnimatedVisibility hides it.
        if (showSwipeUi) {
            delay(1000)
            showSwipeItem.value = false
        }
    }

    // Runs on every recomposition of the sheet, not once per item, because it sits directly in the
    // composable body.
    setLogCat(
        "TAG_COLLECT",
        "TAG_DATA " + (sizeClass.heightInfo is WindowType.Expanded) + " and " + (sizeClass.widthInfo is WindowType.Expanded)
    )

    if (revealContent) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // A null media value is passed as an empty string. Every result other than IMAGE,
                // including the one for no media, goes to the video branch, where a null media
                // shows the shimmer.
                if (getMediaType(data.media ?: "") == "IMAGE") {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Height follows width at ratio 1.4, so a 360 dp wide screen gets an image
                        // about 257 dp tall.
                        ImageView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.4f),
                            image = data.media,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "",
                        )

                        // The 10 dp downward offset moves the card past the image's bottom edge,
                        // so it straddles the image and the text below. The share card uses 15 dp
                        // and is pulled in 16 dp from the right.
                        Card(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .offset(x = 16.dp, y = 10.dp),
                            colors = CardColors(
                                containerColor = Color.White,
                                contentColor = Color.Black,
                                disabledContainerColor = Color.White,
                                disabledContentColor = Color.Black,
                            ),
                            elevation = CardDefaults.elevatedCardElevation(8.dp)
                        ) {

                            Text(
                                text = formatedStringData(data.category),
                                modifier = Modifier.padding(vertical = 1.dp, horizontal = 11.dp),
                                style = TextStyle(
                                    color = TextColorTextItem,
                                    fontSize = if (sizeClass.heightInfo is WindowType.Expanded) 13.sp else 12.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = BoldDmSans,
                                ),

                                )
                        }

                        Card(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset(x = (-16).dp, y = 15.dp),
                            colors = CardColors(
                                containerColor = Color.White,
                                contentColor = Color.Black,
                                disabledContainerColor = Color.White,
                                disabledContentColor = Color.Black,
                            ),
                            elevation = CardDefaults.elevatedCardElevation(8.dp)
                        ) {
                            Icon(
                                painterResource(R.drawable.share),
                                contentDescription = "Share Icons",
                                modifier = Modifier
                                    .padding(8.dp)
                                    .size(18.dp)
                                    .clickable {
                                        // The media value itself is what gets shared, with an
                                        // empty string when it is null.
                                        onShare(data.media ?: "")
                                    },
                                tint = Color.Black

                            )
                        }
                    }


                } else {
                    // The first matching branch wins. Full screen fills the whole area. A compact
                    // width takes 30% of the available height, and medium or expanded widths take
                    // 40%.
                    val boxModifier = when {
                        fullScreen -> Modifier.fillMaxSize()
                        sizeClass.widthInfo is WindowType.Compact -> Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.30f)

                        else -> Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.4f)
                    }
                    Box(
                        modifier = boxModifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The player is created only for the settled current page, where pb is 1f,
                        // and only when the item has media. Neighbouring pages the pager keeps
                        // composed get a shimmer placeholder, so at most one VideoPlayer is live at a time.
                        if (pb < 1f || data.media == null) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = Color.Black)
                                    .shimmer(),)
                        } else {
                            VideoPlayer(
                                context = context,
                                uri = data.media!!,
                                fullscreen = fullScreen,
                                onFullScreen = {
                                    onFullScreenChange(!fullScreen)
                                },
                                modifier = Modifier.fillMaxSize()
                            )

                            // The arrow is hidden in full screen, where back is handled by
                            // BackHandler. Its click clears full screen before calling
                            // onBackClick, so portrait is requested even as the screen is popped.
                            if (!fullScreen) {
                                BackArrow(
                                    null,
                                    color = Color.White,
                                    iconClick = {
                                        onFullScreenChange(false)
                                        onBackClick()
                                    }
                                )
                            }


                            Card(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .offset(x = 16.dp, y = 10.dp),
                                colors = CardColors(
                                    containerColor = Color.White,
                                    contentColor = Color.Black,
                                    disabledContainerColor = Color.White,
                                    disabledContentColor = Color.Black,
                                ),
                                elevation = CardDefaults.elevatedCardElevation(8.dp)
                            ) {

                                // The video header's category text is 11 sp on non-expanded
                                // heights, one size below the 12 sp used over images. Expanded
                                // heights use 13 sp in both branches.
                                Text(
                                    text = formatedStringData(data.category),
                                    modifier = Modifier.padding(
                                        vertical = 1.dp,
                                        horizontal = 11.dp
                                    ),
                                    style = TextStyle(
                                        color = TextColorTextItem,
                                        fontSize = if (sizeClass.heightInfo is WindowType.Expanded) 13.sp else 11.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = BoldDmSans,
                                    ),

                                    )
                            }
                        }
                    }
                }
                // This column takes the height left under the header. The weighted Spacer inside
                // it pushes the author and ask row to the bottom whatever the description length.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = if (sizeClass.heightInfo is WindowType.Compact) 16.dp else 24.dp,
                                end = 16.dp
                            )
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        // A null title shows the fixed text No Found. weight(1f) lets a long title
                        // wrap inside the row instead of pushing past the end padding.
                        Text(
                            text = data.title ?: "No Found",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = TextColorTextItem,
                                fontSize = when (sizeClass.heightInfo) {
                                    is WindowType.Expanded -> 18.sp
                                    is WindowType.Medium -> 14.sp
                                    else -> 14.sp
                                },

                                fontWeight = FontWeight(700),
                                fontFamily = BoldDmSans,
                            ),
                        )
                    }
                    // On expanded heights a leading newline adds a blank line between title and
                    // description. The font size and line height are also picked from three height
                    // classes.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 0.dp, end = 16.dp),
                        text = (if (sizeClass.heightInfo is WindowType.Expanded) "\n" else "") + data.description.toString(),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = when (sizeClass.heightInfo) {
                                is WindowType.Expanded -> 15.sp
                                is WindowType.Medium -> 13.sp
                                else -> 12.sp
                            },
                            fontStyle = FontStyle.Normal,
                            fontFamily = RegularDmSans,
                            lineHeight = when (sizeClass.heightInfo) {
                                is WindowType.Expanded -> 22.sp
                                is WindowType.Medium -> 14.sp
                                else -> 15.sp
                            },
                        ),

                        )

                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 16.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The author button appears only when data.author passes checkUserInput.
                        // Navigation needs authorID to pass too, so an author with no id renders a
                        // button that does nothing.
                        if (!checkUserInput(data.author)) {
                            TextButton(
                                onClick = {
                                    if (!checkUserInput(data.authorID)) {
                                        onAuthorClickUp(data.authorID ?: "")
                                    }

                                }
                            ) {
                                Text(
                                    text = "By ${data.author}",
                                    style = TextStyle(
                                        color = BlueButtonColor,
                                        fontSize = when (sizeClass.heightInfo) {
                                            is WindowType.Expanded -> 14.sp
                                            is WindowType.Medium -> 12.sp
                                            else -> 12.sp
                                        },
                                        fontWeight = FontWeight(700),
                                        fontFamily = BoldDmSans,
                                    )
                                )
                            }
                        } else {
                            // The empty Spacer keeps two children in the SpaceBetween row, so the
                            // ask button stays at the right end even without an author.
                            Spacer(modifier = Modifier)
                        }


                        // The ask button passes the item id to asAskQuestion. It is 80 by 50 dp on
                        // expanded and medium heights and 60 by 45 dp otherwise, wrapped in
                        // Pulsating.
                        Pulsating {
                            Image(
                                painterResource(id = R.drawable.ask_question_short),
                                contentDescription = "Ask Question",
                                modifier = Modifier
                                    .clickable {
                                        asAskQuestion(data.id!!)
                                    }
                                    .size(
                                        width = when (sizeClass.heightInfo) {
                                            is WindowType.Expanded -> 80.dp
                                            is WindowType.Medium -> 80.dp
                                            else -> 60.dp
                                        },
                                        height = when (sizeClass.heightInfo) {
                                            is WindowType.Expanded -> 50.dp
                                            is WindowType.Medium -> 50.dp
                                            else -> 45.dp
                                        }
                                    )
                                    .aspectRatio(1.704918f)
                            )
                        }


                    }
                }
            }

            // Drawn last inside the outer Box, so the hint sits on top of the article at its
            // bottom edge with a rounded top. It fades according to showSwipeItem.
            AnimatedVisibility(
                visible = showSwipeItem.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        WhiteLinearColor,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(bottom = 10.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow),
                        contentDescription = "back",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(180f),
                        tint = BlueButtonColor
                    )

                    Text(
                        "Swipe up for next short",
                        style = TextStyle(
                            color = BlueButtonColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = MediumDmSans,
                        )
                    )
                }
            }
        }
    } else {
        // The unrevealed case passes pb straight through, so the caught-up card runs
        // onTransitionCompleted only once its page is the current one.
        CaughtUpScreen(
            pb = pb,
            onSwipeUp = onTransitionCompleted
        )

    }
}

/**
 * Preview with a null controller and no item id. The screen still builds its own view models
 * through viewModel().
 */
@Preview
@Composable
private fun _inShortArticles() {
    TalvaNorTheme {
        InShortArticles(controller = null, isBackNav = false, itemId = null)
    }
}
