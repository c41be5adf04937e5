/*
 * Supplies Paging with pages of featured experts, keyed by 1-based page numbers. Each load asks
 * the repository for one page of results. A non-empty page points to the next page, and an empty
 * one ends paging. Failed responses and thrown exceptions become LoadResult.Error rather than
 * propagating.
 */
package com.talvanor.uptoddapp.host.domain.repository.suggestedexpert.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import com.talvanor.uptoddapp.host.domain.repository.suggestedexpert.SuggestedExpertRepository
import com.talvanor.uptoddapp.host.utils.checkUserInput
import org.json.JSONObject

class SuggestedPagingSource(
    private val search: String,
    private val repository: SuggestedExpertRepository
) : PagingSource<Int, FeaturedExpert>() {

    /**
     * Returns the page number of the page closest to the anchor position as the key for the next refresh load.
     */
    override fun getRefreshKey(state: PagingState<Int, FeaturedExpert>): Int? {
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeaturedExpert> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return try {
            // When checkUserInput() is true, the search text is dropped and null is sent instead.
            val searchTerm = if (!search.checkUserInput()) search else null
            val response = repository.getExpertList(searchTerm, page)

            if (response.isSuccessful && response.body() != null) {
                val responseData =
                    (response.body() as FeatureExpertResponse?)?.data?.featuredExperts ?: emptyList()

                // For example, a non-empty page 3 gives prevKey 2 and nextKey 4, while page 1
                // gives no prevKey. A null data field is treated as an empty list, which ends
                // paging.
                LoadResult.Page(
                    data = responseData,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if ((response.body() as FeatureExpertResponse?)?.data?.featuredExperts?.isNotEmpty() == true) page + 1 else null
                )
            } else {
                // The error body is read as JSON for its "message" field; a body that is not JSON,
                // or has no such field, throws and ends up in the catch below.
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) JSONObject(errorBody)["message"] as String? else null
                LoadResult.Error(Exception(errorMessage ?: "Unknown Error"))
            }

        } catch (e: Exception) {
            // Network and parsing failures are returned as an Error page instead of crashing the
            // pager.
            LoadResult.Error(e)
        }
    }
}
