/*
 * Wraps story deletion as a () -> Unit for any callback slot; the id is read from the shared
 * MutableState only at invoke time, so it follows whichever story is current then.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoryItem
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.toastMsg

/** Deletes the current story, then shows a toast and navigates back. */
internal class DeleteStoryAction(
    private val profileViewModel: CommunityProfileViewModel,
    private val currentStory: MutableState<StoryItem?>,
    private val context: Context,
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        // The toast and back pop run only if and when deleteStory invokes this lambda.
        profileViewModel.deleteStory(currentStory.value?.id ?: "") {
            context.toastMsg("Story Deleted")
            navController?.popBackStack()
        }
    }
}
