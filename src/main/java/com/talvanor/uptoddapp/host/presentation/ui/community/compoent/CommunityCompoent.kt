/*
 * Draws the community feed's pieces: a post card with its media, poll, features and first comment,
 * the featured experts row, and the floating ask button. Each piece keeps only small local state,
 * such as the post's like, the poll's own vote or an expert's follow. It shows every change at
 * once and hands it out through callbacks. The post and expert states are also written back into
 * the model objects, so an item drawn again from the same object starts from the changed value.
 * CommunityAvatar draws every round picture here and in the comment rows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.post.PostFeatureDetails
import com.talvanor.uptoddapp.host.presentation.common.community.getImageList
import com.talvanor.uptoddapp.host.presentation.common.community.readableFeedPostTime
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * One post of the community feed: who wrote it and when, its text, media, poll and linked
 * features, and its like, comment and share actions. The callbacks are, in order: the writer's
 * profile (user id), a tap on a video (its two urls), a like of the post (false) or of its first
 * comment (true) with the new liked state, the comments, a linked feature, a menu option
 * ("DELETE" or "REPORT"), sharing, the poll's votes (the post's id, the poll) and a
 * vote (poll id, option id).
 */
@Composable
fun FeedsPost(
    feed: FeedData,
    shouldPaddingRequired: Boolean,
    onPostClick: (String) -> Unit,
    onMediaClick: (String, String) -> Unit,
    onLikeClick: (Boolean, Boolean) -> Unit,
    onCommentClick: () -> Unit,
    currentUserId: String,
    isCurrentUserAdmin: Boolean,
    onFeatureClick: (PostFeatureDetails) -> Unit,
    optionsClick: (String) -> Unit,
    onShareClick: (FeedData) -> Unit,
    onExpandPollClicked: (String, PollDetails?) -> Unit,
    onSendVote: (String, String) -> Unit,
) {
    // Keyed by the post's id, so these three reset when the card shows another post. isLikedDone
    // marks a like waiting to be counted, isLikedLocal holds the liked state, and likeCount the
    // number shown.
    val isLikedDone = remember(feed.id) { mutableStateOf(false) }
    val isLikedLocal = remember(feed.id) { mutableStateOf(feed.hasReacted == true) }
    var likeCount by remember(feed.id) { mutableStateOf(feed.reactionCount ?: 0) }
    // A like from the media's double tap or from the like button changes the count once and is
    // sent to the server.
    if (isLikedDone.value) {
        // The flag is cleared first, so this block runs once per tap, not on every later
        // recomposition.
        isLikedDone.value = false
        // With 5 likes and not liked, a tap turns isLikedLocal true and this gives 6. Unliking at
        // 0 stays at 0.
        likeCount = if (isLikedLocal.value) likeCount + 1 else maxOf(likeCount - 1, 0)
        // Writing back into feed means a card rebuilt from the same object, e.g. scrolled away and
        // back, starts from 6 and liked rather than the server's old values.
        feed.reactionCount = likeCount
        feed.hasReacted = isLikedLocal.value
        // The first argument false marks a like of the post, not of its first comment.
        onLikeClick(false, isLikedLocal.value)
    }
    val isAnonymous = feed.isAnonymous == 1
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (shouldPaddingRequired) 16.dp else 0.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val name = if (isAnonymous) "Anonymous" else feed.userName ?: ""
            // Anonymous posts disable the profile click and pass no picture. A missing userId is
            // sent as "".
            Box(modifier = Modifier.clickable(enabled = !isAnonymous) { onPostClick(feed.userId ?: "") }) {
                CommunityAvatar(if (isAnonymous) null else feed.userImage, name, 44)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    style = TextStyle(fontSize = 15.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = Color.Black)
                )
                val badge = feed.userBadgeData?.title
                // Any exception while reading the time gives "", and ifEmpty then drops it from
                // the line.
                val time = try { feed.convertToMillis().readableFeedPostTime() } catch (e: Exception) { "" }
                // Only the parts that exist are joined. For example, a badge, no baby age and a
                // time of "2h" give "badge · 2h".
                Text(
                    text = listOfNotNull(badge, feed.babyAgeText, time.ifEmpty { null }).joinToString(" · "),
                    style = TextStyle(fontSize = 12.sp, fontFamily = regularDmSans, color = lightGreyColor)
                )
            }
            // Not keyed by the post, so the open state stays with this place in the composition.
            val showMenu = remember { mutableStateOf(false) }
            Box {
                IconButton(onClick = { showMenu.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = "Post Options", tint = Color.Black)
                }
                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                    // The writer or an admin gets Delete; everyone else gets Report. There is only
                    // ever one item.
                    val option = if (feed.userId == currentUserId || isCurrentUserAdmin) "Delete" else "Report"
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = CommunityUserMenuItem(optionsClick, option, showMenu)
                    )
                }
            }
        }
        if (!checkUserInput(feed.caption)) {
            // The view is created once by the factory. update sets the caption again on each
            // recomposition, so a changed caption shows without a new view.
            AndroidView(
                factory = CommunityDescriptionFactory,
                update = { it.text = feed.caption },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp)
            )
        }
        // A video shows its thumbnail and other media the image itself. Each prefers the
        // compressed url and falls back to the full one when it is null.
        getImageList(feed.mediaUrlDetail).forEach { media ->
            val url = if (media.type == "VIDEO") media.mediaUrl.compressedThumbnail ?: media.mediaUrl.thumbnail
            else media.mediaUrl.compressedMediaUrl ?: media.mediaUrl.mediaUrl
            ImageView(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(lightGreyColor)
                    .pointerInput(media) { communityFeedTapGestures(isLikedDone, isLikedLocal, media, onMediaClick) },
                image = url,
                contentScale = ContentScale.Crop,
                contentDescription = media.type
            )
        }
        // A post without an id still shows its poll, with "" as the id passed to the votes
        // callback.
        feed.pollDetails?.let { poll -> FeedPoll(feed.id ?: "", poll, onExpandPollClicked, onSendVote) }
        feed.postFeatureDetails?.forEach { feature ->
            TextButton(onClick = { onFeatureClick(feature) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                // The feature name is lowercased and underscores become spaces, so "DAILY_TIPS"
                // reads "Open daily tips". A null feature gives "Open ".
                Text(
                    text = "Open ${feature.feature?.lowercase()?.replace('_', ' ') ?: ""}",
                    style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blueButtonColor)
                )
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button only flips the state and raises the flag; the block at the top of this
            // function counts the like and calls onLikeClick.
            IconButton(onClick = {
                isLikedLocal.value = !isLikedLocal.value
                isLikedDone.value = true
            }) {
                Icon(
                    if (isLikedLocal.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = if (isLikedLocal.value) "Unlike" else "Like",
                    tint = if (isLikedLocal.value) Color.Red else Color.Black
                )
            }
            Text(text = "$likeCount", style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans))
            IconButton(onClick = onCommentClick) {
                Icon(Icons.Default.MailOutline, contentDescription = "Comment", tint = Color.Black)
            }
            // A null commentCount shows 0.
            Text(text = "${feed.commentCount ?: 0}", style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans))
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onShareClick(feed) }) {
                Icon(Icons.Default.Share, contentDescription = "Share", tint = Color.Black)
            }
        }
        // The first comment is a preview only: tapping it opens the comments like the comment
        // button, and its text is cut to two lines.
        feed.firstComment?.let { comment ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onCommentClick() },
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = if (comment.isAnonymous == 1) "Anonymous" else comment.userName ?: "",
                    style = TextStyle(fontSize = 13.sp, fontFamily = boldDmSans, color = Color.Black)
                )
                Text(
                    text = comment.content ?: "",
                    maxLines = 2,
                    style = TextStyle(fontSize = 13.sp, fontFamily = regularDmSans, color = Color.Black)
                )
            }
        }
    }
}

/**
 * A poll in a post: its options can be voted on once while it is open; after a vote, or once it has
 * closed, "View Votes" opens the results.
 */
@Composable
private fun FeedPoll(
    postId: String,
    poll: PollDetails,
    onExpandPollClicked: (String, PollDetails?) -> Unit,
    onSendVote: (String, String) -> Unit,
) {
    // Keyed by the poll's id, so a vote made here is forgotten when another poll is shown.
    var votedOption by remember(poll.id) { mutableStateOf<String?>(null) }
    // The poll counts as voted if the server marked an option or a vote was made here.
    val isVoted = poll.markedOption != null || votedOption != null
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 10.dp)
            .fillMaxWidth()
            .border(1.dp, lightGreyColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = poll.title ?: "",
            style = TextStyle(fontSize = 15.sp, fontFamily = boldDmSans, color = Color.Black)
        )
        poll.options?.forEach { option ->
            val chosen = option.id == (votedOption ?: poll.markedOption)
            Text(
                text = option.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (chosen) blueButtonColor else lightGreyColor, RoundedCornerShape(33.dp))
                    .clip(RoundedCornerShape(33.dp))
                    .clickable(enabled = !isVoted && poll.isExpired != 1) {
                        // The vote shows at once and disables all options before the vote is sent.
                        // A missing poll or option id is sent as "".
                        votedOption = option.id
                        onSendVote(poll.id ?: "", option.id ?: "")
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = if (chosen) blueButtonColor else Color.Black)
            )
        }
        // The votes button appears once there is a vote or the poll has expired (isExpired == 1);
        // before that, only voting is possible.
        if (isVoted || poll.isExpired == 1) {
            TextButton(
                onClick = { onExpandPollClicked(postId, poll) },
                content = CommunityComponentSingletons.lambda_1
            )
        }
    }
}

/** A round profile picture, or the name's first letter on blue when there is no picture. */
@Composable
internal fun CommunityAvatar(image: String?, name: String, size: Int) {
    if (!checkUserInput(image)) {
        ImageView(
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape),
            image = image,
            contentScale = ContentScale.Crop,
            contentDescription = "Profile Picture"
        )
    } else {
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(blueButtonColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The letter is half the avatar's size: 44 gives 22 sp. An empty name leaves the
            // circle blank.
            Text(
                text = name.firstOrNull()?.uppercaseChar()?.toString() ?: "",
                style = TextStyle(fontSize = (size / 2).sp, fontFamily = regularDmSans, color = Color.White, textAlign = TextAlign.Center)
            )
        }
    }
}

/**
 * The featured experts row of the feed: each expert opens their profile and can be followed or
 * unfollowed; "See all" opens the suggested experts.
 */
@Composable
fun ShowFollowersDataInCommunity(
    listData: FeatureExpertResponse,
    showForSmallScreen: Boolean,
    showSeeMoreButton: Boolean,
    onItemClick: (FeaturedExpert) -> Unit,
    onFollowButtonClick: (String) -> Unit,
    onFollowButtonToggle: () -> Unit,
    onSeeAllClick: () -> Unit,
    onSeeAllFollowButtonClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Featured Experts",
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black)
            )
            TextButton(onClick = onSeeAllClick) {
                Text(text = "See all", style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blueButtonColor))
            }
        }
        androidx.compose.foundation.lazy.LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)
        ) {
            // The count is 0 when data or its list is null, so the index below is read only for
            // positions inside that count.
            items(listData.data?.featuredExperts?.size ?: 0) { index ->
                val expert = listData.data!!.featuredExperts!![index]
                // Keyed by the expert's id and seeded from the model; a null isFollowing counts as
                // not following.
                var isFollowing by remember(expert.id) { mutableStateOf(expert.isFollowing == true) }
                Column(
                    modifier = Modifier
                        .width(if (showForSmallScreen) 110.dp else 140.dp)
                        .border(1.dp, lightGreyColor, RoundedCornerShape(12.dp))
                        .clickable { onItemClick(expert) }
                        .padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    CommunityAvatar(expert.profileImage, expert.name ?: "", 56)
                    Text(
                        text = expert.name ?: "",
                        maxLines = 1,
                        style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = Color.Black)
                    )
                    expert.badgeInfo?.title?.let {
                        Text(text = it, maxLines = 1, style = TextStyle(fontSize = 11.sp, fontFamily = mediumDmSans, color = lightGreyColor))
                    }
                    Text(
                        text = if (isFollowing) "Following" else "Follow",
                        modifier = Modifier
                            .clip(RoundedCornerShape(33.dp))
                            .background(if (isFollowing) Color.White else blueButtonColor, RoundedCornerShape(33.dp))
                            .border(1.dp, blueButtonColor, RoundedCornerShape(33.dp))
                            .clickable {
                                // The callback is chosen by the state before the tap: a followed
                                // expert's id goes to onSeeAllFollowButtonClick, and an unfollowed
                                // one's to onFollowButtonClick.
                                if (isFollowing) onSeeAllFollowButtonClick(expert.id ?: "")
                                else onFollowButtonClick(expert.id ?: "")
                                isFollowing = !isFollowing
                                // Written back so the item starts from the new state when it is
                                // remembered again from the same expert.
                                expert.isFollowing = isFollowing
                                onFollowButtonToggle()
                            }
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        style = TextStyle(fontSize = 12.sp, fontFamily = boldDmSans, color = if (isFollowing) blueButtonColor else Color.White)
                    )
                }
            }
        }
        if (showSeeMoreButton) {
            // It opens the same screen as "See all"; only the caller decides whether it shows.
            TextButton(onClick = onSeeAllClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(text = "See more experts", style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blueButtonColor))
            }
        }
    }
}

/** The feed's floating button that opens the choice between writing a post and asking a question. */
@Composable
fun AskQueryButton(modifier: Modifier, onClick: () -> Unit) {
    // The icon comes from a shared content lambda; the caller supplies the position through
    // modifier.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        containerColor = blueButtonColor,
        shape = CircleShape,
        content = CommunityComponentSingletons.lambda_2
    )
}
