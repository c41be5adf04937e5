/*
 * Suspends while commentRepo.deletePost handles the post with the given ID.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

suspend fun CommentViewModel.deletePost(postID: String) {
    commentRepo.deletePost(postID)
}
