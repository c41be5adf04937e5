/*
 * Suspends until commentRepo.deleteComment returns for the given ID, without changing any local
 * list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

suspend fun CommentViewModel.deleteComment(commentID: String) {
    commentRepo.deleteComment(commentID)
}
