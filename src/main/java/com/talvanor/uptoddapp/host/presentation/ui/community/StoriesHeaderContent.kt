/*
 * Builds the first row of the community feed and the stories row's items. StoriesHeaderContent
 * reads the profile picture, name and user id from CommunityViewModel and hands them to
 * GetCommuntiyScreenName with four actions. Those actions view a story, launch the media picker
 * for a new story, open one's own profile, and search. Viewing a story goes through a shared
 * field, CommunityProfileViewModel.amityPost, which must be written before navigating so the story
 * screen finds it. The picker's result goes to the launcher its owner registered; this class only
 * launches it. The shimmer and spacer pieces fill the feed while pages load and after its end.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityAvatar
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel

/**
 * The first row of the feed: the title with its search, the user's own circle (profile, and "+"
 * to pick media for a new story) and the stories of the community.
 */
internal class StoriesHeaderContent(
    private val viewModel: CommunityViewModel,
    private val stories: LazyPagingItems<Story>,
    private val navController: NavController?,
    private val storiesItemPicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    /**
     * invoke is a composable operator, so the caller draws the header by calling the object like a
     * function.
     */
    @Composable
    operator fun invoke() {
        // The user id is read once per composition and used both to name "Your Story" and to build
        // the profile route.
        val userId = viewModel.getUserID()
        GetCommuntiyScreenName(
            image = viewModel.getProfilePicture(),
            name = viewModel.getProfileName(),
            userid = userId,
            stories = stories,
            viewStory = { story ->
                // The story screen reads the story it shows from here.
                CommunityProfileViewModel.amityPost = story
                navController?.safeNavigation(NavigationList.community_Status)
            },
            onCreateStory = {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                storiesItemPicker.launch(intent)
            },
            onProfileScreen = ProfileScreenAction {
                // The route is the profile route, then "/true/", then the user's id. For example,
                // the id "u1" gives communtiy_Screen_Profile + "/true/u1".
                navController?.safeNavigation(NavigationList.communtiy_Screen_Profile + "/true/" + userId)
            },
            search = SuggestedExpertNavigation(navController)
        )
    }
}

/** One story of the stories row: the writer's circle, ringed while it has unseen items, and name. */
@Composable
fun StoryItem(story: Story, userId: String, viewStory: (Story) -> Unit) {
    // An item counts as unseen unless isViewed is exactly true, so null counts as unseen. Null
    // storyItems gives false, and the ring stays grey.
    val unseen = story.storyItems?.any { it.isViewed != true } == true
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable { viewStory(story) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 2 dp ring is blue while anything is unseen, else light grey. The 3 dp padding leaves
        // a gap between ring and avatar.
        Column(
            modifier = Modifier
                .border(2.dp, if (unseen) blueButtonColor else lightGreyColor, CircleShape)
                .padding(3.dp)
        ) {
            // A null user name becomes "", and the avatar is drawn at size 62.
            CommunityAvatar(story.userImage, story.userName ?: "", 62)
        }
        // One's own story is labelled "Your Story" by matching the story's userId. Others show
        // their name on one line, cut with an ellipsis.
        Text(
            text = if (story.userId == userId) "Your Story" else story.userName ?: "",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = lightGreyColor, textAlign = TextAlign.Center)
        )
    }
}

/** Placeholder rows while the feed's first page loads. */
@Composable
internal fun ShimmerEffectContent() {
    // true selects the first-load form of the shared shimmer.
    GetItemShimmerCommunity(true)
}

/** Placeholder rows after a failed page, while more pages may come. */
@Composable
internal fun StoriesShimmerEffect() {
    // false selects the shimmer's other form, shown below a failed page.
    GetItemShimmerCommunity(false)
}

/** Room at the end of the feed, so its last post can scroll clear of the floating button. */
@Composable
internal fun BottomSpace() {
    // This is a fixed 100 dp, not measured from the button.
    Spacer(modifier = Modifier.height(100.dp))
}
