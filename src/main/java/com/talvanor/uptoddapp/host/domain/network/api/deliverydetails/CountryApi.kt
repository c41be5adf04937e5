/*
 * Declares Retrofit calls for a geography lookup service: the full country list, one country's
 * detail, its states, and the cities of one state. Every call sends the service key in the
 * X-CSCAPI-KEY header rather than the Authorization header the other interfaces here use. Each
 * call returns a raw Response, so callers must check isSuccessful and handle a null body
 * themselves.
 */
package com.talvanor.uptoddapp.host.domain.network.api.deliverydetails

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.model.countries.city.City
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CountryApi {

    @GET("v1/countries")
    suspend fun getCountryApiResponse(
        @Header("X-CSCAPI-KEY") token: String
    ): Response<CountryList>

    /**
     * Retrofit URL-encodes the ISO code into the path by default.
     */
    @GET("v1/countries/{country_iso}")
    suspend fun getCountryDetailApiResponse(
        @Header("X-CSCAPI-KEY") token: String,
        @Path("country_iso") iso: String
    ): Response<CountryDetail>

    @GET("v1/countries/{country_iso}/states")
    suspend fun getStateApiResponse(
        @Header("X-CSCAPI-KEY") token: String,
        @Path("country_iso") iso: String
    ): Response<StateList>

    @GET("v1/countries/{country_iso}/states/{state_iso}/cities")
    suspend fun getCityApiResponse(
        @Header("X-CSCAPI-KEY") token: String,
        @Path("country_iso") iso: String,
        @Path("state_iso") stateIso: String
    ): Response<City>
}
