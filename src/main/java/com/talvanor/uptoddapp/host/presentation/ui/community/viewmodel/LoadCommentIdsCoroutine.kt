/*
 * Logs the post id, then runs the comment paging collection in the given scope and waits for it to
 * end.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadCommentIdsCoroutine(
    private val postId: String,
    private val viewModel: CommentViewModel
) {

    suspend fun execute(scope: CoroutineScope) {
        setLogCat("tag_post", "postID $postId")
        // await rethrows any failure from the paging collection to the caller of execute.
        scope.async { CommentIdsPagingCoroutine(viewModel, postId).execute() }.await()
    }
}
