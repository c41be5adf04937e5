/*
 * Pages through the replies under one comment of a post for Paging 3, using the same
 * request-and-wrap flow as the top-level comment source. Post ID, type and comment ID are fixed
 * per instance, so another thread of replies needs a new source. Successful bodies become Pages
 * keyed by page number, and failures of any kind become LoadResult.Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommentFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

/**
 * Paging 3 source for the replies to a single comment.
 */
class CommentNestedSource(
    private val postId: String,
    private val type: String,
    private val commentID: String,
    private val repository: CommentFeedRepository
) : PagingSource<Int, FirstComment>() {

    override fun getRefreshKey(state: PagingState<Int, FirstComment>): Int? {
        // Hands back the page key of the page closest to the anchor item, so a refresh resumes at that page.
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FirstComment> {
        return try {
            val pageNumber = params.key ?: 1

            // The comment ID narrows each page to replies under that comment alone.
            val response = repository.getRepliesCommentApis(
                type = type,
                postID = postId,
                page = pageNumber,
                commentID = commentID
            )

            if (response.isSuccessful && response.body() != null) {
                val items = response.body()?.data?.comments ?: emptyList()

                // For page 3 with replies, prevKey is 2 and nextKey is 4. An empty page 3 keeps
                // prevKey 2 but sets nextKey to null, ending the list.
                LoadResult.Page(
                    data = items,
                    prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                    nextKey = if (response.body()?.data?.comments?.isNotEmpty() == true) pageNumber + 1 else null
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // With no error body at all, the message falls back to "Unknown Error".
                val errorMessage = errorJson?.let { JSONObject(it).get("message") as String? }
                    ?: "Unknown Error"
                LoadResult.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions are returned as errors rather than rethrown.
            LoadResult.Error(e)
        }
    }
}
