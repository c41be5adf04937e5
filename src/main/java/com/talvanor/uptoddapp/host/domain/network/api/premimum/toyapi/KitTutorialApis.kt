/*
 * Retrofit calls that read kit activities and tutorials, each authorised by a header the caller
 * supplies. The list calls take optional filters, and the detail call takes an ID in the path; all
 * three return the raw Response for the caller to check.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi

import com.talvanor.uptoddapp.host.domain.model.kitutorial.KitTutorialResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface KitTutorialApis {

    /**
     * Retrofit leaves a null month out of the query string, so the request goes to
     * users/kits/activities with no filter; month 3 gives users/kits/activities?month=3.
     */
    @GET("users/kits/activities")
    suspend fun kitV2Apis(
        @Header("Authorization") authorization : String,
        @Query("month") month : Int?
    ) : Response<KitTutorialsResponse>

    /**
     * id fills the {ID} segment and is URL-encoded by Retrofit, e.g. "abc" gives
     * users/kits/activities/abc.
     */
    @GET("users/kits/activities/{ID}")
    suspend fun getActivityDetailApi(
        @Header("Authorization") authorization: String,
        @Path("ID") id : String,
    ) : Response<KitTutorialDetailActivityResponse>

    /**
     * A null category is dropped from the URL in the same way, which requests tutorials with no
     * category filter.
     */
    @GET("users/kits/tutorial")
    suspend fun getKitTutorialsV2(
        @Header("Authorization") authorization: String,
        @Query("category") category : String?
    ) : Response<KitTutorialResponse>


}
