/*
 * Loads the community stories feed page by page for the Paging library, keyed by 1-based page
 * numbers. The repository is called once per load, and the refresh key comes from
 * pageNumberNearAnchor on the paging state. Any failure is turned into LoadResult.Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class StoriesPagingSource(
    private val repository: CommunityFeedRepository

) : PagingSource<Int, Story>() {

    override fun getRefreshKey(state: PagingState<Int, Story>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Story> {
        // Initial loads carry no key and start at page 1.
        val page = params.key ?:1
        return try {
            val response = repository.communityStoriesFeedApi(page = page)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                val rawItems = body.data?.stories.orEmpty()
                // An empty stories list stops appending: page 1 with stories gives nextKey 2 and
                // prevKey null.
                val nextKey = if (body.data?.stories.isNullOrEmpty()) null else page + 1
                LoadResult.Page(
                    data = rawItems,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = nextKey
                )
            } else {
                val errorBodyString = response.errorBody()?.string()

                val json = errorBodyString?.let { JSONObject(it) }
                // Error bodies that are not JSON or lack a string message throw, so the catch
                // returns that exception instead of this message.
                val message = json?.get("message") as String? ?: "Unknown Error"

                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
