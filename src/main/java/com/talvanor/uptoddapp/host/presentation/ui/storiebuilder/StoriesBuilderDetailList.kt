/*
 * Shows a toy's videos as a searchable list, under a header that holds an optional tutorial banner
 * and a search field and that fades out while the list scrolls toward its end. A one-time effect
 * loads the toy's videos into SearchViewModel, and that view model's filteredItems feed the list
 * built by storyItems; typing in the search field updates the view model's query. A second effect
 * turns the list's first visible index and offset into a direction through computeScrollDirection,
 * and that direction drives the header's animated alpha. The header's measured height is fed back
 * as the list's top padding, and a lock sheet appears when the toy's start date check says so.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockDayPlanFeature
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * controller and toy may be null and are passed on as is; tutorialName is only written to the log,
 * title heads the screen and fills the lock text, category labels the banner and the search hint,
 * and kitCategoryImg is the banner image.
 */
@Composable
fun StoriesBuilderDetailList(
    controller: NavController?, toy: Toy?,
    tutorialName: String?, title: String?, category: String, kitCategoryImg: String?
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the query and
    // filtered list outlive recomposition; both flows are read here as Compose State.
    val searchViewModel = viewModel<SearchViewModel>()
    val searchState = searchViewModel.searchQuery.collectAsState()
    val filteredItems = searchViewModel.filteredItems.collectAsState()
    // Starts false so the lock sheet stays hidden until the first effect runs the date check; the
    // sheet's dismiss callback sets it back to false.
    val isStartDateGreater = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The last seen index and offset; each scroll emission is compared against these and then
    // overwrites them.
    var previousIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }
    val density = LocalDensity.current
    // Zero until the header is first measured, so on the first frame the list has no top padding;
    // onSizeChanged on the header fills it in after layout.
    var headerHeight by remember { mutableStateOf(0.dp) }

    // scroll direction drives the alpha of the header overlay
    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }
    // Fades to 0 over 500 ms only when the direction is BOTTOM; IDLE and every other value target
    // 1, so the header shows at start and comes back once the direction changes away from BOTTOM.
    val containerAlpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )
    // Keyed on Unit, so it runs once each time this composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        setLogCat("TAG_VIDEOS", "${toy?.videos?.size}  and $tutorialName")
        searchViewModel.setTutorialVideo(toy?.videos ?: listOf())
        setLogCat("TAG_VIDEOS", "${filteredItems.value.size}  and $tutorialName")
        // Keeps only the part before "T", turning a timestamp made of date, "T" and time into just
        // its date part; null when the toy or its startDate is null.
        val isShownDate = toy?.startDate?.substringBefore("T")
        // The date check runs only for a non-null toy with a start date whose isShownDate is still
        // false; in every other case the sheet stays hidden.
        if (toy != null && isShownDate != null && toy.isShownDate.not()) {
            val checkIsDateGreater = DateClass().isArgDateGreater(isShownDate)
            isStartDateGreater.value = checkIsDateGreater
        }
    }
    // listState is remembered, so this collector starts once; snapshotFlow emits whenever the
    // index or offset read in the block changes.
    LaunchedEffect(listState) {
        snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
            .collect { (index, scrollOffset) ->
                scrollDirection =
                    computeScrollDirection(index, scrollOffset, previousIndex, previousScrollOffset)
                // Stored after the direction is computed; updating them first would make each call
                // compare a position with itself.
                previousIndex = index
                previousScrollOffset = scrollOffset
            }
    }

    // The sheet's visibility comes from isStartDateGreater; when the toy or its startDate is null,
    // convertTimeStampZ gets an empty string.
    LockDayPlanFeature(
        text = "$title should be used" + " " + "starting from ${
            DateClass().convertTimeStampZ(
                toy?.startDate?.substringBefore("T") ?: ""
            )
        }", isShownDate = isStartDateGreater.value, true, -1, buttonText = ""
    ) {
        // Setting isShownDate on the toy object makes the check at launch skip this toy if the
        // effect runs again with the same object; the sheet is then hidden.
        toy?.isShownDate = true
        isStartDateGreater.value = false
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { innerPadding ->
            MixPanelAnalyzed(screenName = "KIT_CATEGORY_LIST_VIDEO_SCREEN")
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back navigation receives the possibly null controller as is.
                BackArrow(controller)
                // A null title shows as an empty heading rather than failing.
                Text(
                    text = title ?: "",
                    style = TextStyle(
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        fontSize = 20.sp,
                        color = blackColor
                    ),
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp)
                )
                // The list and the header overlay share this Box, which is what lets items scroll
                // beneath the header.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {

                    // The top content padding matches the measured overlay header height, leaving
                    // room under it at the start of the list; later items scroll beneath it.
                    LazyColumn(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        contentPadding = PaddingValues(top = headerHeight),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        content = storyItems(
                            toy,
                            filteredItems,
                            category,
                            controller
                        )
                    )

                    // zIndex(1f) keeps this header above the LazyColumn, which shares the Box and
                    // is declared first; it is composed only while visible, so at alpha 0 it
                    // takes no touches.
                    if (containerAlpha > 0f) Box(modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { headerHeight = with(density) { it.height.toDp() } }
                        .alpha(containerAlpha)
                        .background(Color.White)
                        .zIndex(1f), contentAlignment = Alignment.Center) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The banner is composed only when checkUserInput returns false for
                            // the toy's tutorial; otherwise the header holds only the search
                            // field.
                            if (!checkUserInput(toy?.tutorial)) {
                                // Remembered inside the conditional, so it lasts only while the
                                // banner stays composed.
                                val interactionSource = remember { MutableInteractionSource() }
                                // TutorialVideoClick returns a function that the trailing () calls
                                // right away, so a new handler is built on every tap.
                                Box(
                                    modifier = Modifier
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null // Remove ripple effect
                                        ) {
                                            // The toy's how-to-use video, in the shared video
                                            // screen (no route takes the toy itself).
                                            TutorialVideoClick(category, toy, controller)()
                                        },
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Background Image
                                    ImageView(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 32.dp)
                                            .aspectRatio(180f / 97f),
                                        contentScale = ContentScale.FillBounds,
                                        image = kitCategoryImg,
                                        contentDescription = "Stories FullScreen",
                                    )

                                    // Uses the same top padding and 180:97 ratio as the image
                                    // below it so it covers exactly that area; at 360 dp width
                                    // both are about 194 dp tall.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_rectangle_makes),
                                        contentDescription = "Background Image",
                                        modifier = Modifier
                                            .padding(top = 32.dp)
                                            .fillMaxWidth()
                                            .aspectRatio(180f / 97f)
                                            .align(Alignment.Center),
                                        contentScale = ContentScale.Crop
                                    )

                                    // Centered in the Box, so the play icon and label sit over the
                                    // middle of both images.
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(20.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier.align(Alignment.Center)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.zd_video_play),
                                            contentDescription = "item Click",
                                            tint = Color.White,
                                            modifier = Modifier.size(30.dp)
                                        )
                                        // The category is put into the banner text as given, with
                                        // no fallback.
                                        Text(
                                            text = "How to Use $category?",
                                            style = TextStyle(
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                fontSize = 20.sp,
                                                color = Color.White,
                                                lineHeight = 24.sp
                                            )
                                        )
                                    }
                                }
                            }

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The query shown comes from the view model, so the field reflects
                                // its state after recomposition; a null text is sent as an empty
                                // string, and the search action calls onSearchText.
                                FeatureSearchAndFilter(searchState.value, 24, 16,
                                    hintText = "Search For $category",
                                    textStyle = 16,
                                    isChildFilterNeeded = false,
                                    onTextChange = { text ->
                                        searchViewModel.apply {
                                            onSearchTextChange(text ?: "")
                                        }
                                    },
                                    onClearText = {
                                    }, onSearchText = {
                                        searchViewModel.onSearchText()
                                    })
                                // This spacer counts toward the measured header height, so it also
                                // adds 32 dp to the list's top padding.
                                Spacer(modifier = Modifier.height(32.dp))
                            }
                        }
                    }
                }
            }
        })
}

@Preview
@Composable
private fun _storiesBuilderDetailList() {
    TalvaNorTheme {

    }
}
