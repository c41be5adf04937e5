/*
 * Loads the accounts a user follows, page by page, for the Paging library, with 1-based page
 * numbers as keys. Every successful page reports the response's count through the callback passed
 * as onFollowerCount. Non-success responses and thrown exceptions are returned as LoadResult.Error
 * rather than rethrown.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserFollowerRepo
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class FollowingSourcePaging(
    private val targetUserId : String ,
    private val onFollowerCount : (Long)-> Unit,
    private val repository : CommunityUserFollowerRepo,
) : PagingSource<Int, Follower>() {

    override fun getRefreshKey(state: PagingState<Int, Follower>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Follower> {
        // The initial load has no key, so it starts from page 1.
        val page = params.key ?:1
        return try {
            val response = repository.communityGetUserFollowing(page = page , targetUserID = targetUserId)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                body.data?.count?.let { onFollowerCount(it.toLong()) }
                val rawItems = body.data?.followers.orEmpty()
                // Requests keep going until a page comes back empty: page 2 with items yields
                // nextKey 3.
                val nextKey = if (body.data?.followers.isNullOrEmpty()) null else page + 1
                LoadResult.Page(
                    data = rawItems,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = nextKey
                )
            } else {
                val errorBodyString = response.errorBody()?.string()

                val json = errorBodyString?.let { JSONObject(it) }
                // Unparseable JSON, a missing key or a non-string message all throw into the catch
                // below, so "Unknown Error" appears only when there is no error body.
                val message = json?.get("message") as String? ?: "Unknown Error"

                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
