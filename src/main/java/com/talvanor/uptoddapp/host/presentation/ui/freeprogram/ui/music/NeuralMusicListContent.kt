/*
 * Builds the lazy list of the free music screen. It adds one FreeMusicItem per neural music entry,
 * then an optional View All button, then a fixed trailing item. Every row shares the same state
 * holders and view model, so selection, playback and progress changes are read by all rows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

internal class NeuralMusicListContent(
    private val response: FreeMusicResponse,
    private val isBack: Boolean,
    private val musicViewModel: MusicViewModel,
    private val Music: State<Music?>,
    private val IsPlaying: State<Boolean>,
    private val Progress: State<Pair<Float, String>>,
    private val showBookASlot: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val list = response.data.neuralMusics
        // No key is supplied, so rows are identified by position, and ItemContentType gives every
        // row the same null content type.
        listScope.items(
            list.size,
            key = null,
            contentType = ItemContentType(list)
        ) { index ->
            FreeMusicItem(
                neuralMusics = list,
                Music = Music,
                IsPlaying = IsPlaying,
                Progress = Progress,
                musicViewModel = musicViewModel,
                response = response,
                index = index
            )
        }
        // View All is added only when isBack is false and the view model is not a super program;
        // isBack true hides it in every case.
        if (!isBack && !musicViewModel.isSuperProgram) {
            listScope.item {
                ViewAllItem(showBookASlot)
            }
        }
        // This item is always added last, after any View All button.
        listScope.item(content = ComposableSingletonsFreeMusicScreen.lambda1)
    }
}
