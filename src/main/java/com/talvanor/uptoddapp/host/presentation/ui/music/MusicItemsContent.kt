/*
 * Fills a lazy list with one header row, then one row per entry of musicList, then one footer row,
 * in that order. The states and view models held here are passed unchanged to MusicListItem, which
 * builds each middle row.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class MusicItemsContent(
    val musicList: State<List<Any>>,
    val music: State<Music?>,
    val viewModel: MusicViewModel,
    val favMusic: State<List<Int>>,
    val favouriteViewModel: FavouriteViewModel,
    val likeDislikedViewModel: LikeDislikedViewModel,
    val allLikedDislikeLs: State<List<Pair<Int, Int>>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { MusicItemsHeader() }
        // The count is read from musicList's current value each time invoke runs, so the middle
        // rows match its size; an empty list leaves only the header and footer.
        scope.items(
            count = musicList.value.size,
            key = MusicItemKey,
            itemContent = MusicListItem(
                musicList,
                music,
                viewModel,
                favMusic,
                favouriteViewModel,
                likeDislikedViewModel,
                allLikedDislikeLs
            ),
        )
        scope.item { MusicItemsFooter() }
    }
}
