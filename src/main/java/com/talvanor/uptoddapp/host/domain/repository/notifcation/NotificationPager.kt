package com.talvanor.uptoddapp.host.domain.repository.notifcation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.domain.repository.pageNumberNearAnchor
import org.json.JSONObject

class NotificationPager(private val repo:NotificationRepository) : PagingSource<Int, Notifiaction>() {
    override fun getRefreshKey(state: PagingState<Int, Notifiaction>): Int? {
        // The page closest to the anchor position gives the refresh key, so a refresh reloads
        // that page number.
        return state.pageNumberNearAnchor()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notifiaction> {
        // With no key, loading starts at page 1; each later page adds one to the
        // key.
        val nextPage = params.key ?: 1
        return try {
            val response=repo.getNotificationResponse(nextPage)
            if (response.isSuccessful && response.body()!=null){
                val data=response.body()?.data?.notifiactions?: listOf()
                // An empty or missing list sets nextKey to null, which ends paging; prevKey is
                // null only on page 1, so a refresh further down can page backwards.
                LoadResult.Page( data =  data, nextKey = if (!response.body()?.data?.notifiactions.isNullOrEmpty()) nextPage.plus(1) else null, prevKey = if (nextPage > 1) nextPage - 1 else null)
            }
            else{
                val errorBody=response.errorBody()?.string()
                // A non-JSON error body makes JSONObject throw, and the catch below turns that
                // into LoadResult.Error.
                val json=if (errorBody!=null){  JSONObject(errorBody)}else null
               LoadResult.Error(Exception(json?.get("message") as String?:"Unknown Error"))
            }
        }catch (ex:Exception){
            LoadResult.Error(ex)
        }
    }
}
