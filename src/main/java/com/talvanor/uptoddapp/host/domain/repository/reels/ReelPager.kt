/*
 * Feeds reels to Jetpack Paging by page number: load asks ReelRepository for page N, turns a
 * successful body into a page with neighbouring keys, and wraps any failure in an error result.
 */
package com.talvanor.uptoddapp.host.domain.repository.reels

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor

import org.json.JSONObject

class ReelPager(private val repo: ReelRepository) : PagingSource<Int, Reel>() {
    override fun getRefreshKey(state: PagingState<Int, Reel>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Reel> {
        // Paging gives a null key on the first load, so loading starts at page 1.
        val page = params.key ?: 1
        return try {
            // The null item id means no item id is sent for any page.
            val response = repo.getReelsApi(page = page,null)
            if (response.isSuccessful && response.body() != null) {
                // An empty reel list ends paging; for example, page 3 with no reels gets a null
                // nextKey.
                LoadResult.Page(
                    data = response.body()?.data?.reels ?: emptyList(),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (response.body()?.data?.reels.isNullOrEmpty()) null else page + 1
                )
            } else {
                    val errorText = response.errorBody()?.string()
                    // Takes the message field of the error JSON; a body that is not JSON throws
                    // and is caught below.
                    val message = errorText?.let { JSONObject(it)["message"] as String? }
                    LoadResult.Error(Exception(message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
