/*
 * Each invoke builds a new Retrofit for the main endpoints, with bodies mapped by a default Gson
 * instance and no custom adapters.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofit: base URL BuildConfig.BASE_URL, the shared client, Gson's default mapping.
 */
object RetrofitInit : () -> Retrofit {
    /**
     * A base URL whose path does not end in a slash makes baseUrl throw.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
