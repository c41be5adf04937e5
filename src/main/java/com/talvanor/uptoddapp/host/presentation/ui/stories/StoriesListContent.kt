/*
 * Renders stories in a lazy column, marking each as favourite when its id is in the favourite id
 * list, and reacts to a finished favourite update. All stories sit inside one lazy item, so they
 * are composed together rather than one by one as they scroll. When the view model's flag is true,
 * the story-category favourite ids are requested again and a toast is shown. Tapping a story's
 * favourite control sends a mark request with the "story" category and that story's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

@Composable
private fun StoriesListContent(
    storyStoriesData: State<List<Any>?>,
    navController: NavController,
    markFavouriteViewModel: FavouriteViewModel,
    favIdState: State<List<Int>?>,
) {
    LazyColumn {
        // This empty item emits nothing, so the stories item is the only one that draws content.
        item {}
        item {
            LazyItemContent(
                storyStoriesData = storyStoriesData,
                navController = navController,
                markFavouriteViewModel = markFavouriteViewModel,
                favIdState = favIdState,
            )
        }

    }
}

@SuppressLint("ShowToast")
@Composable
fun LazyItemContent(
    storyStoriesData: State<List<Any>?>,
    navController: NavController,
    markFavouriteViewModel: FavouriteViewModel,
    favIdState: State<List<Int>?>,
) {
    val context = LocalContext.current
    val markFavouriteResponse =
        markFavouriteViewModel.isFavouriteResponse.collectAsState().value
    // This branch runs during composition on each pass where the collected flag is true; the
    // reload asks for the same "story" category that the click handler marks.
    if (!markFavouriteResponse) {

    } else {
        markFavouriteViewModel.setFavouriteFalse()
        markFavouriteViewModel.getFavouriteIDs("story")
        Toast.makeText(
            context,
            "Updated Successfully",
            Toast.LENGTH_SHORT
        ).show()
        markFavouriteViewModel.resetIsFavouriteResponse()
    }
    // A null list draws nothing, an empty list shows the loader, and a non-empty list draws one
    // Stories entry per element.
    when (storyStoriesData.value) {
        null -> {

        }

        else -> {
            if (storyStoriesData.value?.isNotEmpty() == true) {
                storyStoriesData.value?.let {
                    it.forEach { story ->
                        Stories(
                            storiesData = story,
                            navController = navController,
                            isFavourite =
                            !favIdState.value.isNullOrEmpty() &&
                                    favIdState.value?.any {
                                        // With ids [3, 7], a story with id 7 is favourite and id 5
                                        // is not, and a null or empty id list leaves every story
                                        // unmarked. Each element is cast to Story here and in the
                                        // click handler, so any element of another type throws
                                        // ClassCastException.
                                        it == (story as Story).id
                                    } == true,
                            onFavouriteClicked = {
                                markFavouriteViewModel.markFavourite(
                                    AddFavouriteRequest(
                                        category = "story",
                                        itemId = (story as Story).id
                                    )
                                )
                            }
                        )
                    }
                }

            } else {
                StoriesLoader()
            }
        }
    }
}
