/*
 * Each invoke builds a new Retrofit for the country endpoints, parsing bodies with a plain Gson
 * instance that maps JSON names straight to fields.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofitCountry: base URL BuildConfig.COUNTRY_BASE_URL, the shared client, Gson's default mapping.
 */
object RetrofitCountryInit : () -> Retrofit {
    /**
     * baseUrl throws unless the URL's path ends in a slash.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.COUNTRY_BASE_URL)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
