/*
 * Submits a new story through the profile view model using the current text and the attached url.
 * Invocations are ignored while isLoading is true; this class reads that flag but never sets it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel

internal class CreateStoryAction(
    private val data: CreateStories?,
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val text: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (isLoading.value) {
            return
        }
        communityProfileViewModel.createStory(
            context,
            text.value,
            data?.url.orEmpty()
        )
    }
}
