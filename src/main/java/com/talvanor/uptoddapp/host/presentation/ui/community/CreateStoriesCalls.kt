package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import coil.ImageLoader
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories

/**
 * Back on the story composer: ignored while the story uploads, otherwise it asks whether to discard
 * the story (the sheet's "Yes" leaves through the controller).
 */
internal fun onBackPressed(controller: NavController?, isLoading: MutableState<Boolean>, postClosed: MutableState<Boolean>) {
    if (isLoading.value) return
    postClosed.value = true
}

/** One page of the story composer's pager: the media of [page]. */
@Composable
internal fun PagerScope.StoryPage(data: CreateStories?, pagerState: PagerState, context: Context, imageLoader: ImageLoader, page: Int) {
    StoryPageContent(data, pagerState, context, imageLoader)(this, page)
}
