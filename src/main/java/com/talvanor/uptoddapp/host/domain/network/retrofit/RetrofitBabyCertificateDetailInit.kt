/*
 * Each invoke builds a new Retrofit whose response bodies are parsed with the certificate detail
 * Gson read from ApiService at that moment.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.talvanor.uptoddapp.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds ApiService.retrofitBabyCertificateDetail: base URL BuildConfig.BASE_URL_CERTIFICATE, the shared client, customBabyDetailMileStoneGson.
 */
object RetrofitBabyCertificateDetailInit : () -> Retrofit {
    /**
     * Retrofit throws if the base URL's path does not end in a slash.
     */
    override fun invoke(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL_CERTIFICATE)
        .client(ApiService.client)
        .addConverterFactory(GsonConverterFactory.create(ApiService.customBabyDetailMileStoneGson))
        .build()
}
