/*
 * Adds an OkHttp logging interceptor at BASIC level, which logs each request's method and URL and
 * each response's code and timing, without headers or bodies.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds ApiService.client, the one OkHttpClient every Retrofit instance shares. It adds no auth:
 * each call passes its own Authorization header.
 */
object ClientInit : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()
}
