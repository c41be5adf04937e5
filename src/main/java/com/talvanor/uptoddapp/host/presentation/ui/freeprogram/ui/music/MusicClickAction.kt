/*
 * Binds one Music item to a click callback, which receives that item when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music

class MusicClickAction(
    private val musicClicked : (Music) -> Unit,
    private val music: Music
) : () -> Unit {

    override fun invoke() {
        musicClicked.invoke(music)
    }

}
