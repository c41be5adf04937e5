/*
 * Builds the content of the list's rows. MusicListItem returns a lambda that the list calls with a
 * row index; it reads that row from musicList and turns it into MusicComponent entries. A
 * NeuralMusic row gives a heading and one entry per track in it, a Music row gives a single entry,
 * and a row of any other type draws nothing. A tap passes the track list and the tapped position
 * to viewModel.selectedMusic, so a lone track is handed over as a list of one. Each track's
 * favourite mark comes from favMusic, and its vote from allLikedDislikeLs, on every composition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.music.NeuralMusic
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

// The rows of MusicItemsContent's list.

/** Room under the play-time and filter row that sits over the top of the list. */
@Composable
internal fun LazyItemScope.MusicItemsHeader() = ComposableSingletonsMusicScreenListKt.lambda_1(this)

/** Room above the music bar at the bottom. */
@Composable
internal fun LazyItemScope.MusicItemsFooter() = ComposableSingletonsMusicScreenListKt.lambda_2(this)

/** Rows are keyed by their place in the list. */
internal val MusicItemKey: (Int) -> Any = { index -> index }

/**
 * One row of the list: a category's name and its tracks (or a single track); a tap on a track
 * plays its category from that track.
 */
internal fun MusicListItem(
    musicList: State<List<Any>>,
    music: State<Music?>,
    viewModel: MusicViewModel,
    favMusic: State<List<Int>>,
    favouriteViewModel: FavouriteViewModel,
    likeDislikedViewModel: LikeDislikedViewModel,
    allLikedDislikeLs: State<List<Pair<Int, Int>>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = musicList.value[index]
    val tracks = if (row is NeuralMusic) row.music else listOfNotNull(row as? Music)
    if (row is NeuralMusic) {
        // Only category rows get a heading. Its 16dp top padding separates it from the tracks of
        // the row above.
        Text(
            text = row.category,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(color = textColorTextItem, fontSize = 18.sp, fontFamily = boldDmSans)
        )
    }
    tracks.forEachIndexed { position, m ->
        MusicComponent(
            title = m.title, description = m.description,
            image = m.s3Image ?: "",
            musicMutableState = music,
            onPlayMusic = { viewModel.selectedMusic(tracks, position) },
            showLikeDislikeBtn = true,
            showFavouriteBtn = true,
            favouriteValue = favMusic.value.contains(m.id),
            onFavouriteClick = { id -> favouriteViewModel.changingFavouriteValue(id) },
            id = m.id,
            likeValue = likeDislikedViewModel.getLikeDislikeFromPair(allLikedDislikeLs.value, m.id),
            onLikeDislikeClick = { id, value -> likeDislikedViewModel.likeDislikeChangingValue(id, value) }
        )
    }
}
