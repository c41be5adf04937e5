/*
 * Loads the top-level comments of one post a page at a time for Paging 3. Each load asks the
 * repository for one page and wraps the comments in a Page with neighbouring keys. A failed
 * response, or any exception thrown on the way, becomes LoadResult.Error, so paging never sees a
 * throw.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommentFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

/**
 * Paging 3 source for the top-level comments of one post, keyed by 1-based page number.
 */
class CommentFeedSource(
    private val postId: String,
    private val type: String,
    private val repository: CommentFeedRepository
) : PagingSource<Int, FirstComment>() {

    override fun getRefreshKey(state: PagingState<Int, FirstComment>): Int? {
        // Maps the anchor item to the page number of the page that holds it.
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FirstComment> {
        return try {
            // A null key means the first load, which starts at page 1.
            val pageNumber = params.key ?: 1

            val response = repository.getCommentApis(
                type = type,
                postID = postId,
                page = pageNumber
            )

            if (response.isSuccessful && response.body() != null) {
                val items = response.body()?.data?.comments ?: emptyList()

                // Keys step by one. Page 1 gets no prevKey and, if it has comments, a nextKey of
                // 2. An empty or absent comment list sets nextKey to null, which stops further
                // appends.
                LoadResult.Page(
                    data = items,
                    prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                    nextKey = if (response.body()?.data?.comments?.isNotEmpty() == true) pageNumber + 1 else null
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // If the error body is not JSON or has no message field, this throws and the catch
                // below returns that exception instead.
                val errorMessage = errorJson?.let { JSONObject(it).get("message") as String? }
                    ?: "Unknown Error"
                LoadResult.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
