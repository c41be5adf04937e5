/*
 * Renders the community screen that lists a user's followers or the accounts they follow, with two
 * tabs, pull-to-refresh and one row per profile. FollowerAndFollowingScreen reads the selected
 * tab, both paged lists, both counts, the featured experts and the refresh flag from
 * CommunityFollowingAndFollowerViewModel. It starts the first load for a tab when that tab becomes
 * selected, then hands everything to getFollowerAndFollowingListContent to build the list. Tab
 * taps go back to the view model through tabSelectedHandler, so the view model owns the selected
 * tab and this screen only observes it. ShowSuggestionProfile and ShowFollowerProfile each draw
 * one profile row, keep a local follow flag seeded from their model, and report taps through
 * callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.thenIf
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBlue
import com.talvanor.uptoddapp.host.presentation.theme.communityLabelPaediatricianGradient
import com.talvanor.uptoddapp.host.presentation.theme.goldenColorHexCode
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyBgBorder
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.FeaturePostPost
import com.valentinilk.shimmer.shimmer

/**
 * targetID goes to every load and refresh call made here. type is the starting tab name and is
 * matched against the button labels ignoring case, so "FOLLOWERS" highlights "Followers". userName
 * is used only as the header title.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FollowerAndFollowingScreen(
    controller: NavController,
    userName: String,
    targetID: String,
    type: String
) {
    // viewModel() returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so the flows collected below keep their state while this screen stays
    // on the back stack.
    val viewModel: CommunityFollowingAndFollowerViewModel = viewModel()
    val suggestedExpertInformation by viewModel.featuredExpert.collectAsState()
    val isSuggestedExpertLoaded by viewModel.isFeaturedExpertLoaded.collectAsState()
    // The tab name passed in as type is only the value shown before selectedTab first emits; after
    // that the view model's value wins, including after tabSelectedHandler runs.
    val selectedItem by viewModel.selectedTab.collectAsState(type)
    // Both paged lists are collected whatever tab is showing, so switching tabs keeps the other
    // tab's loaded pages. The LaunchedEffect below relies on this when it checks itemCount to
    // avoid reloading.
    val followingListResponse = viewModel.followingListResponse.collectAsLazyPagingItems()
    val followerListResponse = viewModel.followerListResponse.collectAsLazyPagingItems()
    val refreshing by viewModel.isRefreshing.collectAsState()
    // The onRefresh lambda reads selectedItem, so a pull reloads only the tab currently shown, for
    // the same targetID.
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            viewModel.refresh(targetID, selectedItem)
        }
    )
    // Holds the error text for the bottom sheet. The sheet's onclick sets it back to an empty
    // string, and the same value is also passed into the list content builder.
    var showErrorBottomSheet by remember { mutableStateOf("") }
    val isFollowerError by rememberSaveable { mutableStateOf(false) }
    val isFollowingError by rememberSaveable { mutableStateOf(false) }
    // followerCount shows "---" until its flow emits. followingCount is collected without an
    // initial value, so it takes its starting value from the view model's StateFlow.
    val followerCount by viewModel.followerCount.collectAsState(initial = "---")
    val followingCount by viewModel.followingCount.collectAsState()
    // Keyed on the tab and both counts, so the state is rebuilt whenever any of them changes.
    // Example: on "FOLLOWING" with followingCount "12", the value is "12"; switching to
    // "FOLLOWERS" rebuilds it from followerCount. A tab name that matches no FeaturePostPost
    // constant gives "---".
    val followAndFollowingCount = remember(selectedItem, followingCount, followerCount) {
        mutableStateOf(
            when (FeaturePostPost.values().firstOrNull { data-> data.name == selectedItem }) {
                FeaturePostPost.FOLLOWERS -> {
                    followerCount
                }

                FeaturePostPost.FOLLOWING -> {
                    followingCount
                }

                null -> {
                    "---"
                }
            }

        )
    }
    // Runs once for the starting tab and again on every tab change. Followers load only while that
    // list has no items. Following loads only when its list is empty and no featured experts are
    // held yet, so returning to a tab that already has data does not fetch again.
    LaunchedEffect(selectedItem) {
        if (selectedItem == "FOLLOWERS" && (followerListResponse.itemCount <= 0)) {
            viewModel.getFollowerApis(targetID)
        } else if (selectedItem == "FOLLOWING") {
            if (followingListResponse.itemCount <= 0 && suggestedExpertInformation?.data?.featuredExperts.isNullOrEmpty()) {
                viewModel.getFollowingApis(targetID)
            }
        }
    }
    // The sheet is composed only while checkUserInput() returns false for the message. Tapping its
    // button clears the message, which removes the sheet on the next recomposition.
    if (!showErrorBottomSheet.checkUserInput()) {
        ErrorOccurredBottomSheet(
            showErrorBottomSheet,
            null,
            onclick = { showErrorBottomSheet = "" },
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
            ) {
                BackArrow(controller, Color.Black)
                Text(
                    text = userName, style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    ),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // onClick receives the button's index (0 for "Followers", 1 for "Following"),
                    // and tabSelectedHandler gets that index, not the label.
                    HandledTabButtonFlow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        btnList = listOf("Followers", "Following"),
                        selectedIndex = selectedItem,
                        onClick = { viewModel.tabSelectedHandler(it) }
                    )
                    horizontalLine(0, 0, 0, 16)
                }

                // The Box carries the pullRefresh gesture so a drag at the top of the list drives
                // state. The indicator sits in the same Box so it can be aligned over the list.
                Box(modifier = Modifier.pullRefresh(state)) {
                    // The list items come entirely from getFollowerAndFollowingListContent, which
                    // receives the paging items, the count state, the tab, the view model, the
                    // error flags, the Box scope and the expert data.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        content = getFollowerAndFollowingListContent(
                            followingListResponse,
                            followerListResponse,
                            followAndFollowingCount,
                            selectedItem,
                            viewModel,
                            targetID,
                            controller,
                            isFollowingError,
                            showErrorBottomSheet,
                            this@Box,
                            isSuggestedExpertLoaded,
                            suggestedExpertInformation,
                            isFollowerError,
                        )
                    )
                    // Declared after the LazyColumn so the Box draws it above the list. It shows
                    // the same refreshing flag that rememberPullRefreshState uses.
                    PullRefreshIndicator(
                        refreshing = refreshing,
                        state = state,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }
    }
}

/**
 * Preview with a fresh NavController, targetID "0" and the followers tab preselected. It still
 * calls viewModel(), so it uses whatever that view model produces in the preview environment.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun FollowerAndFollowingChanges() {
    TalvaNorTheme {
        FollowerAndFollowingScreen(
            controller = rememberNavController(),
            userName = "FirstName",
            targetID = "0",
            type = "FOLLOWERS"
        )
    }
}

/**
 * Draws one pill button per label. selectedIndex is a tab name, not an index. A pill is
 * highlighted when its label equals that name ignoring case, so "FOLLOWING" highlights "Following"
 * and a name matching no label highlights none.
 */
@Composable
private fun HandledTabButtonFlow(
    modifier: Modifier,
    btnList: List<String>,
    selectedIndex: String,
    onClick: (Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        btnList.indices.forEach { index ->
            val isSelected = selectedIndex.equals(btnList[index], true)
            // Exactly one of the two thenIf calls applies, giving the light blue or light grey
            // background. Clipping before clickable keeps the touch ripple inside the rounded
            // shape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .thenIf(isSelected, Modifier.background(colorLightBlue, RoundedCornerShape(24.dp)))
                    .thenIf(!isSelected, Modifier.background(lightGreyBgBorder, RoundedCornerShape(24.dp)))
                    .clickable { onClick(index) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = btnList[index],
                    style = TextStyle(
                        color = if (isSelected) blueButtonColor else Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )
            }
        }
    }
}

/**
 * Loading placeholder for a profile row. The 60dp shimmering circle matches the avatar size used
 * by the profile rows, so the layout does not jump when real rows replace it.
 */
@Composable
private fun showProfileLoadingShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(size = 60.dp)
                .shimmer()
                .background(color = greyGreyColor, shape = CircleShape)
        )
        SampleShimmerText()
    }
}

/**
 * Row for a suggested expert. Tapping anywhere on the row except the button calls onaViewAll, with
 * no ripple because indication is null. The button flips the local follow flag and passes the new
 * value to onClick, so the caller learns whether this was a follow or an unfollow.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ShowSuggestionProfile(
    data: FeaturedExpert,
    onClick: (FeaturedExpert, Boolean) -> Unit,
    onaViewAll: (FeaturedExpert) -> Unit,
) {
    // Keyed on data.isFollowing, so the local flag resets whenever the model's value changes;
    // until then it reflects the user's own taps. A null isFollowing counts as not followed.
    var isFollowed by remember(data.isFollowing) { mutableStateOf(data.isFollowing == true) }
    val interactionSource = remember { MutableInteractionSource() }
    // Width split: the avatar is a fixed 60dp and the rest is shared 1 : 0.75 between the text
    // column and the button. Example: with 280dp left over, the column gets 160dp and the button
    // 120dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(indication = null, interactionSource = interactionSource) {
                onaViewAll(data)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When checkUserInput() returns false for profileImage, the remote image is loaded with
        // recipe_image as placeholder. The blue background plus 1dp padding before the clip leaves
        // a thin blue ring around the photo.
        if (!data.profileImage.checkUserInput()) {
            ImageView(
                modifier = Modifier
                    .size(size = 60.dp)
                    .background(color = blueButtonColor, shape = CircleShape)
                    .padding(all = 1.dp)
                    .clip(shape = CircleShape),
                image = data.profileImage,
                contentScale = ContentScale.Crop,
                contentDescription = "Image",
                placeHolder = R.drawable.recipe_image
            )
        } else {
            Box(
                modifier = Modifier
                    .size(size = 60.dp)
                    .padding(all = 2.dp)
                    .background(color = blueButtonColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The avatar falls back to the first letter or digit of the name, uppercased.
                // Example: "_ava" gives "A" because the underscore is skipped.
                val initials = data.name?.firstOrNull { it.isLetterOrDigit() }
                    ?.toString()?.uppercase()
                Text(
                    text = "$initials",
                    style = TextStyle(
                        fontSize = 32.sp,
                        fontWeight = FontWeight(500),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontFamily = mediumDmSans,
                    )
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val labelInfo = data.badgeInfo
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.name ?: "---",
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                        fontFamily = boldDmSans,
                    )
                )
                // An "admin" title, in any letter case, shows the golden shield next to the name.
                // The badge pill below is skipped for it.
                if ("admin".equals(labelInfo?.title, true)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_ticked_sheild),
                        contentDescription = "offical Account",
                        modifier = Modifier.size(24.dp),
                        tint = goldenColorHexCode
                    )
                }
            }
            // Only non-null, non-admin titles get a pill. Inside it,
            // android.graphics.Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse, so the color fields reaching it must be valid color strings.
            if (labelInfo?.title != null && !"admin".equals(labelInfo.title, true)) {
                // The pill style follows the icon. When checkUserInput() returns true for icon, no
                // icon is drawn and the pill gets a 1dp border and a solid background from the
                // server colors. Otherwise the icon is drawn on a gradient background.
                val labelModifier = if (labelInfo.icon.checkUserInput()) {
                    Modifier
                        .border(
                            width = 1.dp,
                            color = Color(
                                labelInfo.colors?.border?.let { android.graphics.Color.parseColor(it) } ?: 0xff00000),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(
                            color = Color(
                                if (labelInfo.colors?.buttonBackgroundColor.checkUserInput()) 0xff00000
                                else android.graphics.Color.parseColor(labelInfo.colors?.buttonBackgroundColor!!)
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                } else {
                    // Gradient ends come from the first and last entries of androidGradient. A
                    // one-entry list yields the same color at both ends, and a null or empty list
                    // falls back to "#4B5ADB" for both.
                    Modifier
                        .background(
                            brush = communityLabelPaediatricianGradient(
                                firstColor = labelInfo.colors?.androidGradient?.firstOrNull() ?: "#4B5ADB",
                                secondColor = labelInfo.colors?.androidGradient?.lastOrNull() ?: "#4B5ADB",
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                }
                Row(
                    modifier = labelModifier,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same test as labelModifier, so an icon appears only on the gradient
                    // pill. placeHolder -1 is passed through to ImageView unchanged.
                    if (!labelInfo.icon.checkUserInput()) {
                        ImageView(
                            modifier = Modifier.size(14.dp),
                            image = labelInfo.icon,
                            contentScale = ContentScale.Fit,
                            contentDescription = "Icon",
                            placeHolder = -1
                        )
                    }
                    // maxLines = 1 with basicMarquee scrolls a long title sideways instead of
                    // wrapping it, keeping the pill one line tall.
                    Text(
                        text = labelInfo.title,
                        modifier = Modifier.basicMarquee(),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            color = Color(
                                labelInfo.colors?.textColor?.let { android.graphics.Color.parseColor(it) } ?: 0xff00000),
                            fontFamily = boldDmSans,
                            lineHeight = 12.sp
                        )
                    )
                }
            }
        }
        //show follow button
        Box(
            modifier = Modifier
                .weight(0.75f)
                .background(color = blueButtonColor, shape = RoundedCornerShape(size = 33.dp))
                .clip(shape = RoundedCornerShape(size = 33.dp))
                .clickable {
                    // The flag is flipped before the callback, so onClick receives the state after
                    // the tap: true means follow was requested, false means unfollow.
                    isFollowed = !isFollowed
                    onClick(data, isFollowed)
                }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (isFollowed) "UnFollow" else "Follow", style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight(700),
                    color = Color.White,
                    fontFamily = boldDmSans,
                )
            )
        }
    }
}

/**
 * Row for one follower or followed account. It has the same layout, avatar fallback, admin shield
 * and badge pill rules as ShowSuggestionProfile, but a different follow button. isLogin only
 * changes the button wording.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ShowFollowerProfile(
    follower: Follower,
    isLogin: Boolean,
    onClick: (Follower) -> Unit,
    onViewClick: (Follower) -> Unit,
) {
    // Seeded from follower.isFollowing and reset whenever that value changes. The filled button
    // sets it to true locally, so the row switches to "Following" at once, before any data reload.
    var isFollowed by remember(follower.isFollowing) { mutableStateOf(follower.isFollowing) }
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(indication = null, interactionSource = interactionSource) {
                onViewClick(follower)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same avatar rule as the suggestion row: the remote image when checkUserInput() returns
        // false for profileImage, otherwise the first letter or digit of the name.
        if (!follower.profileImage.checkUserInput()) {
            ImageView(
                modifier = Modifier
                    .size(size = 60.dp)
                    .background(color = blueButtonColor, shape = CircleShape)
                    .padding(all = 1.dp)
                    .clip(shape = CircleShape),
                image = follower.profileImage,
                contentScale = ContentScale.Crop,
                contentDescription = "Image",
                placeHolder = R.drawable.recipe_image
            )
        } else {
            Box(
                modifier = Modifier
                    .size(size = 60.dp)
                    .padding(all = 2.dp)
                    .background(color = blueButtonColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                val initials = follower.name?.firstOrNull { it.isLetterOrDigit() }
                    ?.toString()?.uppercase()
                Text(
                    text = "$initials",
                    style = TextStyle(
                        fontSize = 32.sp,
                        fontWeight = FontWeight(500),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontFamily = mediumDmSans,
                    )
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val labelInfo = follower.badgeInfo
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = follower.name ?: "---",
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                        fontFamily = boldDmSans,
                    )
                )
                if ("admin".equals(labelInfo?.title, true)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_ticked_sheild),
                        contentDescription = "offical Account",
                        modifier = Modifier.size(24.dp),
                        tint = goldenColorHexCode
                    )
                }
            }
            // Non-admin titles get a pill, chosen and colored exactly as in ShowSuggestionProfile,
            // including the parseColor precondition on the color strings.
            if (labelInfo?.title != null && !"admin".equals(labelInfo.title, true)) {
                val labelModifier = if (labelInfo.icon.checkUserInput()) {
                    Modifier
                        .border(
                            width = 1.dp,
                            color = Color(
                                labelInfo.colors?.border?.let { android.graphics.Color.parseColor(it) } ?: 0xff00000),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(
                            color = Color(
                                if (labelInfo.colors?.buttonBackgroundColor.checkUserInput()) 0xff00000
                                else android.graphics.Color.parseColor(labelInfo.colors?.buttonBackgroundColor!!)
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                } else {
                    Modifier
                        .background(
                            brush = communityLabelPaediatricianGradient(
                                firstColor = labelInfo.colors?.androidGradient?.firstOrNull() ?: "#4B5ADB",
                                secondColor = labelInfo.colors?.androidGradient?.lastOrNull() ?: "#4B5ADB",
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                }
                Row(
                    modifier = labelModifier,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!labelInfo.icon.checkUserInput()) {
                        ImageView(
                            modifier = Modifier.size(14.dp),
                            image = labelInfo.icon,
                            contentScale = ContentScale.Fit,
                            contentDescription = "Icon",
                            placeHolder = -1
                        )
                    }
                    Text(
                        text = labelInfo.title,
                        modifier = Modifier.basicMarquee(),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            color = Color(
                                labelInfo.colors?.textColor?.let { android.graphics.Color.parseColor(it) } ?: 0xff00000),
                            fontFamily = boldDmSans,
                            lineHeight = 12.sp
                        )
                    )
                }
            }
        }
        //show follow button
        if (isFollowed == false) {
            // Only a flag equal to false shows this filled button; every other value shows the
            // outlined "Following" button below. The label reads "Follow Back" when isLogin is
            // true and "Follow" otherwise.
            Box(
                modifier = Modifier
                    .weight(0.75f)
                    .background(color = blueButtonColor, shape = RoundedCornerShape(size = 33.dp))
                    .clip(shape = RoundedCornerShape(size = 33.dp))
                    .clickable {
                        // Set before calling onClick so the button switches to "Following" in this
                        // same frame, even if the caller's request is still running.
                        isFollowed = true
                        onClick(follower)
                    }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (isLogin) "Follow Back" else "Follow", style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        color = Color.White,
                        fontFamily = boldDmSans,
                    )
                )
            }
        } else {
            // This branch calls onClick without changing isFollowed. The row keeps showing
            // "Following" until follower.isFollowing changes and the remember key resets the flag.
            OutlinedButton(
                onClick = { onClick(follower) },
                shape = RoundedCornerShape(33.dp),
                border = BorderStroke(1.dp, blueButtonColor)
            ) {
                Text(
                    text = "Following", style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF979797),
                        fontFamily = boldDmSans,
                    )
                )
            }
        }
    }
}
