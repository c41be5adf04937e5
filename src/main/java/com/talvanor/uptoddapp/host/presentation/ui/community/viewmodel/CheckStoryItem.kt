/*
 * Logs a story's id and, only when the story carries media details, emits those details on
 * _storiesValue paired with the type getMediaType derives from their URL.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoryItem
import com.talvanor.uptoddapp.host.presentation.common.community.getMediaType
import com.talvanor.uptoddapp.host.utils.setLogCat

internal suspend fun CommunityProfileViewModel.checkStoryItemAction(story: StoryItem?) {
    setLogCat("TAG_STORY", "TAG ITEM ${story?.id}")
    // A null story emits nothing; a null mediaUrl is typed from an empty string.
    if (story?.mediaUrlDetail != null) {
        _storiesValue.emit(
            Pair(
                getMediaType(story.mediaUrlDetail.mediaUrl ?: ""),
                story.mediaUrlDetail
            )
        )
    }
}
