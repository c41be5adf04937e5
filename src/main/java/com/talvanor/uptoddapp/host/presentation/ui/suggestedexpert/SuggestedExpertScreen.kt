/*
 * Shows a searchable, pull-to-refresh list of suggested experts backed by
 * SuggestedExpertViewModel. The screen composable collects the view model's search query, refresh
 * flag and paged expert flow, and reruns the search whenever the query changes. It hands the
 * paging items and two shared error states to SuggestedExpertList, which fills the LazyColumn.
 * ShowSuggestionProfile draws one expert row and keeps a local follow flag that flips on tap.
 * showProfileLoadingShimmer draws a placeholder row made of a shimmering circle and shimmer text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ClickedWithoutRipple
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.RememberWindowSize
import com.talvanor.uptoddapp.host.presentation.common.compoent.WindowType
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.communityLabelPaediatricianGradient
import com.talvanor.uptoddapp.host.presentation.theme.goldenColorHexCode
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel.SuggestedExpertViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the expert list screen and needs ExperimentalMaterialApi for the pull-refresh state and
 * indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuggestedExpertScreen(navController: NavController?) {
    // viewModel() scopes the view model to the nearest ViewModelStoreOwner, so the query, refresh
    // flag and paging flow outlive recomposition and configuration changes.
    val viewModel: SuggestedExpertViewModel = viewModel()
    val searchQuery by viewModel.searchQuery.collectAsState()
    // The same flow is collected a second time, as a State object rather than a delegated value,
    // so SuggestedExpertList can read the current query itself instead of getting a snapshot from
    // this composition.
    val searchQueryState = viewModel.searchQuery.collectAsState()
    // collectAsLazyPagingItems turns the paged flow into items that request further pages as the
    // list reads them and expose loadState.
    val expertListPagingData =
        viewModel.featuredExpertListResponse.collectAsLazyPagingItems()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    // The pull state mirrors isRefreshing from the view model, so the spinner stays visible until
    // the view model clears the flag, not just until the gesture ends.
    val state = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.refresh() }
    )
    // rememberSaveable keeps this flag across configuration changes, unlike errorState below,
    // which is rebuilt as empty. This function only passes it on and never reads it.
    val isErrorFollowing = rememberSaveable {
        mutableStateOf(value = false)
    }
    val errorState = remember {
        mutableStateOf("")
    }
    // error delegates to errorState, so a write through errorState inside SuggestedExpertList and
    // a write to error here change the same value and both trigger the bottom-sheet check.
    var error by errorState

    // Keyed on the query, so the effect runs once on first composition and again for each new
    // query value a recomposition sees; typing "a" then "b" can give one call with "a" and one
    // with "ab".
    LaunchedEffect(key1 = searchQuery) {
        viewModel.getSuggestedExpertApiSearch(searchQuery)
    }

    // The Unit key starts this effect once when the screen enters composition, and onDispose runs
    // only when it leaves, so neither the keyboard nor focus lingers on the next destination.
    DisposableEffect(key1 = Unit) {
        onDispose {
            localKeyboardController?.hide()
            localFocusManager.clearFocus()
        }
    }
    // The sheet is composed only while checkUserInput(error) returns false; its click resets the
    // text to an empty string.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(
            textString = error, navController = null,
            onclick = {
                error = ""
            }
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValue ->
        MixPanelAnalyzed(screenName = "COMMUNITY_SUGGESSTED_EXPERT_LIST_SCREEN")
        // A tap anywhere in the content that no control handles itself hides the keyboard and
        // clears focus, which closes input on the search field.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue)
                .ClickedWithoutRipple {
                    localKeyboardController?.hide()
                    localFocusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                BackArrow(navController, Color.Black)

                Text(
                    text = "Explore",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                    )
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                        start = 16.dp,
                        end = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // Typing only updates the query through searchQueryItem, and the fetch then
                // follows from the LaunchedEffect above. The Done key calls the search directly
                // with the field's text, so it can repeat a call the effect already made. The
                // filter is hidden and its callback does nothing.
                FeatureSearchAndFilter(
                    text = searchQuery,
                    topPadding = 0, endPadding = 0, startPadding = 0, showFilter = false,
                    onTextChange = {
                        viewModel.searchQueryItem(it)
                    },
                    hint = "Search Experts & Parents",
                    onFilterClicked = {
                    },
                    onDoneKeyBoard = {
                        viewModel.getSuggestedExpertApiSearch(it)
                    },
                )
                // pullRefresh on the Box receives the nested-scroll overscroll of the LazyColumn
                // inside it, so the pull gesture starts only when the list is already at its top.
                Box(
                    modifier = Modifier
                        .pullRefresh(state),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // SuggestedExpertList is called with all list inputs, and the function it
                        // returns is invoked with this LazyListScope to add the rows.
                        SuggestedExpertList(expertListPagingData, searchQueryState, viewModel, navController, isErrorFollowing, errorState)(this)
                    }
                    // Placed after the list, so it draws above it in the Box, centered at the top.
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = state,
                        modifier = Modifier.align(alignment = Alignment.TopCenter)
                    )
                }
            }
        }
    }
}

/**
 * Preview that wraps the screen in the app theme with a throwaway nav controller.
 */
@Preview
@Composable
private fun _suggestdExpertUI() {
    TalvaNorTheme() {
        SuggestedExpertScreen(navController = rememberNavController())
    }
}

//show loading shimmer ui
@Composable
internal fun showProfileLoadingShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A grey 60 dp circle with the shimmer effect stands in for the avatar, and
        // SampleShimmerText follows beside it.
        Box(
            modifier = Modifier
                .size(60.dp)
                .shimmer()
                .background(
                    color = greyGreyColor,
                    shape = CircleShape
                ),
        )
        SampleShimmerText()
    }

}

/**
 * Draws one expert row: an avatar or initial, the name with an admin shield or a colored badge,
 * and a trailing button whose kind depends on the local follow flag. onViewClick also runs for
 * taps anywhere else on the row. Sizes switch to larger values when the window width class is
 * Expanded.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ShowSuggestionProfile(
    expert: FeaturedExpert,
    onClick: (FeaturedExpert) -> Unit,
    onViewClick: () -> Unit
) {

    // Only widthInfo being WindowType.Expanded is used below to pick sizes; the other window
    // values are just logged.
    val rememberWindowSize = RememberWindowSize()
    // These logs run on every composition of every row, not once per screen.
    setLogCat(title = "TAG_INFO_WIDTH", rememberWindowSize.widthSize.value.toString())
    setLogCat(
        title = "TAG_INFO_WIDTH_TYPE",
        (rememberWindowSize.widthInfo is WindowType.Expanded).toString()
    )
    setLogCat(title = "TAG_INFO_HEIGHT", rememberWindowSize.heightSize.value.toString())

    // Keyed on expert.isFollowing, so the local flag is rebuilt from the model whenever that value
    // changes, and a null value counts as not following. Between such changes the flag only moves
    // from false to true, through the Follow tap.
    var isFollow by remember(key1 = expert.isFollowing) {
        mutableStateOf(expert.isFollowing == true)
    }
    val badgeInfo = expert.badgeInfo
    // The whole row opens the profile, while each button's own clickable takes the taps inside its
    // bounds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .ClickedWithoutRipple(onViewClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // When checkUserInput returns false for the image value, the avatar is loaded from it with
        // a placeholder drawable; otherwise a colored circle shows the name's initial.
        if (!checkUserInput(expert.profileImage)) {
            // The blue background sits under 1 dp of padding applied before the clip, which leaves
            // a thin blue ring around the cropped photo, at 100 dp on Expanded width and 50 dp
            // otherwise.
            ImageView(
                modifier = Modifier
                    .size((if (rememberWindowSize.widthInfo is WindowType.Expanded) 100 else 50).dp)
                    .background(
                        color = blueButtonColor,
                        shape = CircleShape
                    )
                    .padding(1.dp)
                    .clip(CircleShape),
                image = expert.profileImage,
                contentDescription = "Image",
                contentScale = ContentScale.Crop,
                placeHolder = R.drawable.recipe_image
            )
        } else {
            Box(
                modifier = Modifier
                    .size((if (rememberWindowSize.widthInfo is WindowType.Expanded) 100 else 50).dp)
                    .padding(2.dp)
                    .background(
                        color = blueButtonColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The initial is the first letter or digit in the name, uppercased. For the name "
                // dr. anna", the two spaces are skipped and the result is "D".
                Text(
                    text = expert.name?.firstOrNull {
                        it.isLetterOrDigit()
                    }?.toString()?.uppercase().toString(),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight(500),
                        color = Color.White,
                    )
                )
            }

        }
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing name shows "---", and a long name is cut to one line with an ellipsis.
                Text(
                    text = expert.name ?: "---",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                    )
                )
                // String?.equals with ignoreCase returns false for a null title, so a missing
                // badge or title shows no shield, while "Admin" and "ADMIN" both match.
                if (badgeInfo?.title.equals("admin", ignoreCase = true)) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_ticked_sheild),
                        contentDescription = "offical Account",
                        tint = goldenColorHexCode
                    )
                }
            }

            // Admin titles already got the shield above, so they are excluded here; a null badge
            // or title shows no pill at all.
            if (
                badgeInfo != null &&
                badgeInfo.title != null &&
                !badgeInfo.title.equals("admin", true)
            ) {
                val badgeColor = badgeInfo.colors
                // A badge with an icon gets a gradient fill built from the first and last
                // androidGradient entries, each falling back to a fixed hex color. With a single
                // entry such as ["#112233"], first and last are equal and the fill is flat. A
                // badge without an icon gets a 1 dp border and a solid fill instead. Every color
                // string must parse with toColorInt, which throws on malformed input.
                val modifierRow = if (!checkUserInput(badgeInfo.icon)) Modifier
                    .background(
                        brush = communityLabelPaediatricianGradient(
                            firstColor = badgeColor?.androidGradient?.firstOrNull() ?: "#4B5ADB",
                            secondColor = badgeColor?.androidGradient?.lastOrNull() ?: "#4B5ADB"
                        ),
                        shape = RoundedCornerShape(
                            12.dp
                        )
                    )
                    .padding(vertical = 4.dp, horizontal = 10.dp)
                else
                    Modifier
                        .border(
                            width = 1.dp,
                            color = Color(badgeColor?.border?.toColorInt() ?: 0xFF00000),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(
                            color = Color(
                                if (checkUserInput(badgeColor?.buttonBackgroundColor)) 0xFF00000
                                else badgeColor?.buttonBackgroundColor!!.toColorInt()
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(vertical = 4.dp, horizontal = 10.dp)
                Row(
                    modifier = modifierRow, horizontalArrangement =
                    Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // This uses the same icon check as the modifier choice above, so only the
                    // gradient pill shows an icon.
                    if (!checkUserInput(badgeInfo.icon)) {
                        ImageView(
                            modifier = Modifier.size(14.dp),
                            image = badgeInfo.icon,
                            contentScale = ContentScale.Fit,
                            contentDescription = "Icon",
                            placeHolder = -1
                        )
                    }

                    // basicMarquee scrolls the one-line title sideways when it is wider than the
                    // pill, instead of cutting it off. The text color falls back to a fixed
                    // constant when textColor is missing.
                    Text(
                        text = badgeInfo.title,
                        modifier = Modifier.basicMarquee(),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = if (rememberWindowSize.widthInfo is WindowType.Expanded) 20.sp else 10.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            letterSpacing = 12.sp,
                            color = Color(badgeColor?.textColor?.toColorInt()
                                ?: 0xFF00000),
                        )
                    )

                }
            }
        }

        // Takes all remaining width, which pushes the button to the row's end whatever the length
        // of the name.
        Spacer(modifier = Modifier.weight(1f))

        // The Follow button calls onClick with the expert, and the View Profile button calls
        // onViewClick.
        if (!isFollow) {
            Box(
                modifier = Modifier
                    .background(
                        color = blueButtonColor,
                        shape = RoundedCornerShape(33.dp)
                    )
                    .clip(RoundedCornerShape(33.dp))
                    .clickable {
                        // The flag flips before the callback runs, so the button changes to View
                        // Profile at once, without waiting on anything onClick does.
                        isFollow = true
                        onClick(expert)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Follow",
                    style = TextStyle(
                        fontSize = if (rememberWindowSize.widthInfo is WindowType.Expanded) 20.sp else 10.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.White,
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
        } else {
            // Drawn outlined rather than filled, so the followed state looks different from the
            // Follow button.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(33.dp))
                    .border(
                        width = 1.dp,
                        color = blueButtonColor,
                        shape = RoundedCornerShape(33.dp)
                    )
                    .clickable { onViewClick() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "View Profile",
                    style = TextStyle(
                        fontSize = if (rememberWindowSize.widthInfo is WindowType.Expanded) 20.sp else 10.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blueButtonColor,
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
        }

    }

}
