/*
 * Loads one user's followers page by page for the Paging library, using 1-based page numbers as
 * keys. Each successful page also passes the response's count to the supplied callback. HTTP
 * failures and thrown exceptions both become LoadResult.Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserFollowerRepo
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class FollowerSourcePaging(
    private val targetUserId : String ,
    private val onFollowingCount : (Long)-> Unit,
    private val repository : CommunityUserFollowerRepo,
) : PagingSource<Int, Follower>() {

    override fun getRefreshKey(state: PagingState<Int, Follower>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Follower> {
        // A null key is the first load, so paging starts at page 1.
        val page = params.key ?:1
        return try {
            val response = repository.communityGetUserFollower(page = page , targetUserID = targetUserId)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                body.data?.count?.let { onFollowingCount(it.toLong()) }
                val rawItems = body.data?.followers.orEmpty()
                // An empty or missing list ends paging: page 3 with items gives nextKey 4,
                // otherwise null.
                val nextKey = if (body.data?.followers.isNullOrEmpty()) null else page + 1
                LoadResult.Page(
                    data = rawItems,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = nextKey
                )
            } else {
                val errorBodyString = response.errorBody()?.string()

                val json = errorBodyString?.let { JSONObject(it) }
                // A missing "message" key or a non-string value throws and ends up in the catch,
                // so the fallback text covers only an absent error body.
                val message = json?.get("message") as String? ?: "Unknown Error"

                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
