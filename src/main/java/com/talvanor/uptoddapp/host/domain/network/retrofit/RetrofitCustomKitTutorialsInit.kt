/*
 * Each invoke builds a fresh Retrofit for the kit endpoints, so tutorial replies go through the
 * custom tutorials Gson held by ApiService.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofitCustomKitTutorials: base URL BuildConfig.BASE_URL_KIT, the shared client, customTutorialsGson.
 */
object RetrofitCustomKitTutorialsInit : () -> Retrofit {
    /**
     * The builder throws at build time if the base URL's path lacks a trailing slash.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL_KIT)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create(ApiService.customTutorialsGson))
        .build()
}
