/*
 * Pages through one user's community posts for Paging 3, keyed by 1-based page number. Every
 * returned post has its sixth field set to null before reaching the list. Page keys step by one
 * and stop when a page comes back empty. Unsuccessful responses and exceptions both yield
 * LoadResult.Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserRepository
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

/**
 * Paging 3 source for the community posts of a single user.
 */
class CommunityFeedSource(
    private val userId: String,
    private val repository: CommunityUserRepository
) : PagingSource<Int, FeedData>() {

    /**
     * Returns the page number of the page closest to the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedData>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedData> {
        return try {
            val pageNumber = params.key ?: 1

            // Only the user ID and page number are sent, so the repository decides which posts
            // belong to the user.
            val response = repository.communityUserFeedPost(userId = userId, page = pageNumber)
            if (response.isSuccessful && response.body() != null) {
                // The positional copy depends on the order of the first six constructor parameters
                // of FeedData. Any later ones keep their values through copy's defaults.
                val feedData = response.body()?.data?.posts?.map { post ->
                    // The sixth field of each post is cleared
                    post.copy(
                        post.component1(), post.component2(), post.component3(),
                        post.component4(), post.component5(), null
                    )
                } ?: emptyList()
                // Example: page 2 with posts gives prevKey 1 and nextKey 3. An empty page 2 gives
                // prevKey 1 and no nextKey.
                LoadResult.Page(
                    data = feedData,
                    prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                    nextKey = if (response.body()?.data?.posts?.isNotEmpty() == true) pageNumber + 1 else null
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // The error text comes from the message field of a JSON error body, or "Unknown
                // Error" when there is no body.
                val errorMessage = errorJson?.let { JSONObject(it).get("message") as String? }
                    ?: "Unknown Error"
                LoadResult.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Exceptions, including a failed parse of the error body, become LoadResult.Error.
            LoadResult.Error(e)
        }
    }


}
