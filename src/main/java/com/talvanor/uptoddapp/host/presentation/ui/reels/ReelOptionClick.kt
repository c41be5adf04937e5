/*
 * Handles a menu-item click by passing the reel id and the uppercased label to onMoreOptionClick,
 * then closing the menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import java.util.Locale

class ReelOptionClick(
    private val onMoreOptionClick: (postId: String, option: String) -> Unit,
    private val currentReel: Reel?,
    private val item: String,
    private val showMenu: MutableState<Boolean>
) {
    operator fun invoke() {
        // A null reel sends an empty id.
        onMoreOptionClick(
            currentReel?.id ?: "",
            item.uppercase(Locale.getDefault())
        )
        showMenu.value = false
    }

}
