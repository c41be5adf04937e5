package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.StoriesScreen

class StoriesItemContent(
    private val stories : LazyPagingItems<Story>, private val userId : String,
    private val viewStory : (Story)-> Unit
) {

    @Composable
    operator fun invoke(it: Int) {
        // stories[it] can be null while its page is still loading; nothing is drawn for that slot
        // until it arrives.
        stories[it]?.let {story->
            StoriesScreen(story,userId,{ viewStory(story)} )
        }
    }

}
