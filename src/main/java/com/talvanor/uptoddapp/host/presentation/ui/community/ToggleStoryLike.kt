/*
 * Click handler that toggles the like on the current story by changing the story object in place.
 * It copies the new flag and count into the screen's isLiked and reactionCount states, then
 * reports the story id and new flag to the profile view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoryItem
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ToggleStoryLike(
    private val profileViewModel: CommunityProfileViewModel,
    private val currentStory: MutableState<StoryItem?>,
    private val isLiked: MutableState<Boolean>,
    private val reactionCount: MutableState<Int>
) : Lambda(0), Function0<Unit> {

    override fun invoke() {
        currentStory.getCurrentStory()?.apply { hasReacted = !(currentStory.getCurrentStory()?.hasReacted ?: false) }
        // This runs after the flip so it reads the new flag: false with a count of 4 becomes true
        // with 5, and true with 4 becomes false with 3.
        currentStory.getCurrentStory()?.apply { reactionCount = if (currentStory.getCurrentStory()?.hasReacted == true) ((currentStory.getCurrentStory()?.reactionCount ?: 0) + 1) else (currentStory.getCurrentStory()?.reactionCount ?: 0) - 1 }
        isLiked.setIsLiked(currentStory.getCurrentStory()?.hasReacted ?: false)
        reactionCount.setReactionCountState(currentStory.getCurrentStory()?.reactionCount ?: 0)
        profileViewModel.likeStores(currentStory.getCurrentStory()?.id ?: "", currentStory.getCurrentStory()?.hasReacted ?: false)
    }
}
