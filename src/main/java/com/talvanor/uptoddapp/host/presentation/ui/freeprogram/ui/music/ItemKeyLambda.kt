package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music

// Maps a list position to the item key produced by the given key function
private class ItemKeyLambda(
    private val listen: (Int, Music) -> Any,
    private val list: List<Music>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the list.
     */
    override fun invoke(index: Int): Any {
        return listen(index, list[index])
    }
}
