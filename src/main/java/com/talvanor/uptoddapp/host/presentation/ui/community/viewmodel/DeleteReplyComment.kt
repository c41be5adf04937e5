package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

/**
 * Only calls the repository; the local list is not updated here.
 */
suspend fun CommentViewModel.deleteReplyComment(commentId: String) {
    // Delete the reply through the repository
    commentRepo.deleteComment(commentId)
 }
