/*
 * Handles a comment menu pick: index 0 runs edit, and any other index runs delete.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.runtime.MutableState

class CommunityCommentMenuAction(
    private val index: Int,
    private val edit: () -> Unit,
    private val delete: () -> Unit,
    private val showMenu: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        if (index == 0) {
            edit()
        }else{
            delete()
        }
        // Closes the menu after either action has run.
        showMenu.value = false
    }
}
