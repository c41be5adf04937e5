/*
 * Pages through the community feed for Paging 3, with the category handed to the repository
 * exactly as given, null included. Each successful page is mapped post by post before being
 * wrapped in a Page. When a category is set, the third field of every post is cleared. Error
 * responses and thrown exceptions both end as LoadResult.Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class CommunityFeedPagingSource(
    private val repository: CommunityFeedRepository,
    private val category:String?
) : PagingSource<Int, FeedData>() {

    override fun getRefreshKey(state: PagingState<Int, FeedData>): Int? {
        // The page key is derived from the page closest to the anchor position on refresh.
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedData> {
        return try {
            val pageNumber = params.key ?: 1

            val response = repository.communityFeedApi( page = pageNumber, category = category)
            if (response.isSuccessful && response.body() != null) {
                // The copy passes fields by position. It therefore relies on the order of the
                // first three constructor parameters of FeedData. Later parameters keep their
                // values through copy's defaults.
                val feedData = response.body()?.data?.posts?.map { post ->
                    // With a category set, the third field of each post is cleared
                    if (category != null) post.copy(
                        post.component1(), post.component2(), null
                    ) else post
                } ?: emptyList()
                // nextKey is judged on the raw posts list, which has the same size as the mapped
                // feedData. An empty or missing list makes this the last page.
                LoadResult.Page(
                    data = feedData,
                    prevKey = if (pageNumber > 1) pageNumber - 1 else null,
                    nextKey = if (response.body()?.data?.posts?.isNotEmpty() == true) pageNumber + 1 else null
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // A JSON error body supplies its message field. A body that cannot be parsed
                // throws into the catch below.
                val errorMessage = errorJson?.let { JSONObject(it).get("message") as String? }
                    ?: "Unknown Error"
                LoadResult.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }


}
