/*
 * Passes the comment to commentRepo.addComment and returns its nullable String result unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

suspend fun CommentViewModel.addCommentId(postID: String, comment: String, isAnonymous: Boolean): String? {
    return commentRepo.addComment(postID, comment, isAnonymous)
}
