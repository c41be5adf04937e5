/*
 * Supplies Paging with pages of shorts keyed by a page number that starts at 1, fetched through
 * InShortPagerRepository. Each load turns the HTTP response into a page, or into an error that
 * carries the server's message or the thrown exception.
 */
package com.talvanor.uptoddapp.host.domain.repository.inshort

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class InShortPager(private val repo: InShortPagerRepository, private val category: String?, private val itemId: String?) :
    PagingSource<Int, Short>() {
    override fun getRefreshKey(state: PagingState<Int, Short>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Short> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val key = params.key ?: 1
            // the item id is only sent with the first page
            val id = if (key == 1) itemId else null
            val responese = repo.getInShortApi(key, category,id)
            if (responese.isSuccessful && responese.body() != null) {
                val list = responese.body()?.data?.shorts ?: emptyList()
                // An empty or missing list ends paging. Otherwise page 3 points on to page 4.
                val nextNumber =
                    if (responese.body()?.data?.shorts.isNullOrEmpty()) null else key + 1
                // A page after the first keeps the one before it, so a refresh there can load back up.
                LoadResult.Page(list, if (key > 1) key - 1 else null, nextNumber)
            } else {
                // Reads "message" from the JSON error body, or uses Unknown Error if there is no
                // body. A body that isn't JSON, or has no message key, throws and is caught below.
                val message =
                    responese.errorBody()?.string()?.let { JSONObject(it) }?.get("message") as String? ?: "Unknown Error"
                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
