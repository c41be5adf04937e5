/*
 * Each invoke builds a new Retrofit for the v3 endpoints, with a default Gson mapping JSON names
 * to fields.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofitV3: base URL BuildConfig.BASE_URL_V3, the shared client, Gson's default mapping.
 */
object RetrofitV3Init : () -> Retrofit {
    /**
     * baseUrl throws if the URL's path does not end in a slash.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL_V3)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
