package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music

// All items share the same (null) content type
internal class ItemContentType(
    private val list: List<Music>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, though the value is discarded.
        list[index]
        return null
    }
}
