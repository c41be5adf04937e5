/*
 * Gives the story detail plain functions for favourite loading, like, dislike and favourite
 * toggling; each one builds the matching action object from its arguments and runs it at once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import kotlinx.coroutines.CoroutineScope

// The story detail's calls of its lambda pieces, each handed the screen's own state.

internal suspend fun CoroutineScope.favouriteLoad(
    favouriteViewModel: FavouriteViewModel,
    loading: MutableState<String>,
    error: MutableState<String>,
    favourite: MutableIntState,
) = FavouriteCollector(favouriteViewModel, loading, error, favourite)(this)

/**
 * A new action is built on every call, so nothing is kept between taps except the isLiked state
 * passed in.
 */
internal fun likeStory(likeDislikedViewModel: LikeDislikedViewModel, storyId: Long?, isLiked: MutableIntState) =
    LikeStoryAction(likeDislikedViewModel, storyId, isLiked)()

internal fun dislikeStory(likeDislikedViewModel: LikeDislikedViewModel, storyId: Long?, isLiked: MutableIntState) =
    DislikeStoryAction(likeDislikedViewModel, storyId, isLiked)()

/**
 * StoryFavoriteActionA and StoryFavoriteActionB receive the same arguments; which one runs depends
 * only on which of these two functions is called.
 */
internal fun markFavouriteAction(favouriteViewModel: FavouriteViewModel, storyId: Long?) =
    StoryFavoriteActionA(favouriteViewModel, storyId)()

internal fun unmarkFavouriteAction(favouriteViewModel: FavouriteViewModel, storyId: Long?) =
    StoryFavoriteActionB(favouriteViewModel, storyId)()
