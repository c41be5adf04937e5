package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The list is changed before the repository call, so the comment leaves the UI even if that call
 * fails.
 */
suspend fun CommentViewModel.deleteLocalComments(scope: CoroutineScope, commentId: String) {
    // Remove the comment from the local list first so the UI updates immediately
    val currentList = _commentEvent.value.toMutableList()
    // Removes every entry whose id matches; with no match, the list is still reassigned.
    currentList.removeIf { it.id == commentId }
    _commentEvent.value = currentList

    // Then delete it through the repository and wait for that to finish
    scope.async {
        // The caller suspends until the deletion in scope has finished.
        commentRepo.deleteComment(commentId)
    }.await()
}
