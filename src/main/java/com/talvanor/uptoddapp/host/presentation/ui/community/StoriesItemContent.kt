package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story

class StoriesItemContent(
    private val stories : LazyPagingItems<Story>, private val userId : String,
    private val viewStory : (Story)-> Unit
) {

    @Composable
    operator fun invoke(it: Int) {
        // stories[it] can be null while its page is still loading; nothing is drawn for that slot
        // until it arrives. The story's circle is the stories row's StoryItem.
        stories[it]?.let {story->
            StoryItem(story,userId,{ viewStory(story)} )
        }
    }

}
