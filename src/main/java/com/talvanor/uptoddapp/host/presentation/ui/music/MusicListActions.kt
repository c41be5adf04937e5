/*
 * Short extension functions that bind the music list's callbacks to the shared view models, with
 * the content type fixed to "MUSIC" for favourites and votes. The reward badge handlers all end by
 * calling onDone, so the badge closes on every path they take. The View and dismiss paths first
 * save the reward's current level, while the Close path saves nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

// What the music list calls its favourite, like and rewards handlers by.

/** Toggles a track's favourite mark and sends it to the backend. */
internal fun FavouriteViewModel.changingFavouriteValue(id: Int) = updateFav(id, "MUSIC")

/** A track's vote in the marks: 1 liked, 0 disliked, null none. */
internal fun LikeDislikedViewModel.getLikeDislikeFromPair(likes: List<Pair<Int, Int>>, id: Int): Int? =
    getLikeItem(likes, id)?.second

/**
 * isLike true sends a like and false a dislike for the given track id, tagged "MUSIC".
 */
internal fun LikeDislikedViewModel.likeDislikeChangingValue(id: Int, isLike: Boolean) = updateFav(id, isLike, "MUSIC")

/** The badge's Close: the app shows no ad, so it only closes the badge. */
internal fun MusicViewModel.adHandler(controller: NavController?, onDone: () -> Unit) {
    // The controller is taken but not used here; the only effect is the onDone callback.
    onDone()
}

/** The badge's View: opens the league the badge belongs to; the level is saved as seen. */
internal fun MusicViewModel.readArticle(controller: NavController?, rewards: RewardsResponse?, onDone: () -> Unit) {
    val route = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null)
    // Navigation happens only when checkUserInput(route) is false and a controller is present.
    // With a null controller, the level is still saved and the badge still closes.
    if (!checkUserInput(route)) controller?.safeNavigation(route)
    // With no rewards nothing is saved. The level is saved as text, so a currentLevel of 3 is
    // stored as "3".
    rewards?.let { saveLevelUpAudio(it.currentLevel.toString()) }
    onDone()
}

/** Dismissing the badge: the level is saved as seen. */
internal fun MusicViewModel.closeRewards(rewards: RewardsResponse?, onDone: () -> Unit) {
    rewards?.let { saveLevelUpAudio(it.currentLevel.toString()) }
    onDone()
}

/** Clearing the filter sheet's choices shows every track again. */
internal fun FilterViewModel.clearAllFilter() = clearFilter()

/**
 * Applies the chosen date filters to the list; clearAllFilter is the way back to the full list.
 */
internal fun FilterViewModel.setTriggerFilter(filters: List<DateFilter>) = applyFilter(filters)
