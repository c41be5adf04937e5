/*
 * Maps a Story to its userId string, returning an empty string when userId is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story

object StoryUserIdSelector {
    operator fun invoke(it: Story): String {
        return it.userId?:""
    }
}
