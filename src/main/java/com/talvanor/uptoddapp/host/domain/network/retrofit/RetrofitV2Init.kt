/*
 * Each invoke builds a new Retrofit for the v2 endpoints; replies are parsed by ApiService's
 * custom Gson as it stands at that moment.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofitV2: base URL BuildConfig.BASE_URL_V2, the shared client, customGson (MilestoneResponse parsed by FetchResultDeserializer).
 */
object RetrofitV2Init : () -> Retrofit {
    /**
     * Retrofit rejects the base URL here unless its path ends with a slash.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL_V2)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create(ApiService.customGson))
        .build()
}
