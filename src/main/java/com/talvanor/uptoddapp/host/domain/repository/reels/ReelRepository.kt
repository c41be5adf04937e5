/*
 * Wraps the reel and short-item APIs with a bearer token from shared preferences, and keeps marked
 * reel ids locally as one comma-separated string that getMarkIds reads, uploadMarkIds extends and
 * clearData empties.
 */
package com.talvanor.uptoddapp.host.domain.repository.reels

import android.content.Context

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.inshort.mark.ShortMarkedRequestBody
import com.talvanor.uptoddapp.host.domain.model.reels.ReelsResponse
import com.talvanor.uptoddapp.host.domain.network.api.reels.ReelApi
import com.talvanor.uptoddapp.host.domain.network.api.shortapi.InShortApi
import com.talvanor.uptoddapp.host.utils.checkUserInput

import retrofit2.Response

class ReelRepository(application: Context,private val api : ReelApi,private val shortApis:InShortApi) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * Read once on first use, then reused by every request from this instance.
     */
    private val accessToken: String? by lazy { sharedPreferences.getApiToken() }

    // The item id is only sent along with the first page.
    suspend fun getReelsApi(page:Int,itemID: String?): Response<ReelsResponse> {
       return  api.reelsDataApi("Bearer $accessToken",page,if(page==1) itemID else null )
    }

    /**
     * Splits the stored comma-joined ids and drops entries that checkUserInput flags; a flagged
     * whole string gives an empty list.
     */
    fun getMarkIds() =
        sharedPreferences.getReelsIds().let { ids ->
            if (ids.checkUserInput()) emptyList()
            else ids?.split(Regex(","))?.filterNot { id -> id.checkUserInput() } ?: emptyList()
        }

    /**
     * An id already in the list is not added again; otherwise the list is stored with the id at
     * the end, e.g. [a,b] plus c stores "a,b,c".
     */
    fun uploadMarkIds(id: String,list: List<String>) {
        if (list.contains(id)) return
        val newList = list.joinToString(",")
        sharedPreferences.setReelsMarkIds("$newList,$id")
    }

    fun clearData() {
        sharedPreferences.setReelsMarkIds("")
    }

    /**
     * Returns null for an empty list or on any exception, otherwise the API result.
     */
    suspend fun markedRequest(list: List<String>,type: String) = try {
        if(list.isEmpty()){
            null
        }else{
            shortApis.updateShortInApi("Bearer $accessToken", ShortMarkedRequestBody(list,type))
        }
    }catch (e:Exception){
        e.printStackTrace()
        null
    }

}
