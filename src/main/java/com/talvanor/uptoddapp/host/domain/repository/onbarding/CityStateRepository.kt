/*
 * Supplies country lists, single-country details, states and cities as cold flows. Each flow emits
 * a Loading message first, then one Success or Error result. Country lists and country details are
 * read from CountryDataDao first and fetched through CountryApi only when the database yields
 * nothing. States and cities always come from the API. Every API request carries the same
 * authentication value, and each flow body runs on Dispatchers.IO through flowOn. Exceptions
 * raised while building the result are logged and wrapped as Error, so collectors do not receive
 * them as thrown exceptions.
 */
package com.talvanor.uptoddapp.host.domain.repository.onbarding

import com.talvanor.uptoddapp.host.data.db.dao.country.CountryDataDao
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.network.api.deliverydetails.CountryApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.setLogCat

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CityStateRepository(
    private val cityStateApi: CountryApi,
    private val countryDataDao: CountryDataDao,
) {

    /**
     * Passed as the first argument of every CountryApi request in this class. The DAO calls never
     * use it.
     */
    private val authentication: String =
        "YOUR_API_KEY"


    /**
     * Emits Loading, then either a Success holding Pair(type, countries) or an Error. The type
     * argument only labels the loading text and fills the first element of the pair; it does not
     * change which data is looked up.
     */
    fun getCountryName(type: String): Flow<ApiResponseWrapper<out Any>> =
        flow {

            emit(ApiResponseWrapper.Loading("Loading $type Information ..."))

            emit(
                try {
                    // A DAO exception is swallowed and treated as an empty cache. A database error
                    // therefore falls through to the network request instead of ending as an
                    // Error.
                    val getCountryListD = try {
                        countryDataDao.getCountryData()
                    } catch (e: Exception) {
                        emptyList()
                    }

                    setLogCat("tag_countryls", "getCountryListD ${getCountryListD.size}")

                    // Cached countries are used first; the API is only asked when none are stored
                    if (getCountryListD.isNotEmpty()) {
                        // Cached rows are copied into a new CountryList, which becomes the second
                        // element of the Success pair.
                        val saveCountryName = CountryList()
                        saveCountryName.clear()
                        saveCountryName.addAll(getCountryListD)
                        ApiResponseWrapper.Success(
                            Pair<String, CountryList>(
                                first = type,
                                second = saveCountryName
                            )
                        )

                    } else {
                        // API results are not written back to the DAO here. While the table stays
                        // empty, every call goes to the network.
                        val response = cityStateApi.getCountryApiResponse(authentication)

                        // A successful response with a null body is handled like a failed response
                        // and reported through showErrorCheck. A non-null but empty body gives the
                        // "No Country Found" error instead. For example, 200 with [] yields that
                        // error, while 401 yields showErrorCheck(message, 401).
                        if (response.isSuccessful && response.body() != null) {
                            if (response.body().isNullOrEmpty()) {
                                ApiResponseWrapper.Error(data = "No Country Found")
                            } else {

                                ApiResponseWrapper.Success(
                                    Pair(
                                        first = type,
                                        second = response.body()
                                    )
                                )

                            }
                        } else {
                            ApiResponseWrapper.Error(
                                data = showErrorCheck(
                                    response.message(),
                                    response.code()
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Errors such as a network IOException are logged and returned as
                    // Error(exception = e), so the flow still completes normally after its two
                    // emissions.
                    logCustomErrorMessage(null, e, "", null)
                    ApiResponseWrapper.Error(exception = e)
                }
            )
        }.flowOn(Dispatchers.IO)


    /**
     * The code argument is passed to the DAO as the country code, and to the API as the lookup
     * key.
     */
    fun getCountryDetailName(code: String): Flow<ApiResponseWrapper<out Any>> =
        flow {

            emit(ApiResponseWrapper.Loading("Loading some Information..."))


            // As in getCountryName, a DAO exception becomes null here, which sends the lookup to
            // the API. This DAO read sits outside the outer try, so its own catch is what keeps a
            // database failure from reaching the collector.
            val getCountryDetailD = try {
                countryDataDao.getCountryDetail(code = code)

            } catch (e: Exception) {
                null
            }

            emit(
                try {

                    if (getCountryDetailD != null) {
                        // Only the cached row's id, name, iso2 and phonecode are copied into the
                        // CountryDetail returned to the collector.
                        ApiResponseWrapper.Success(
                            CountryDetail(
                                getCountryDetailD.id,
                                getCountryDetailD.name,
                                getCountryDetailD.iso2,
                                getCountryDetailD.phonecode
                            )
                        )

                    } else {
                        val response = cityStateApi.getCountryDetailApiResponse(
                            authentication,
                            code
                        )

                        // Unlike the list methods, there is no emptiness check here. Any non-null
                        // body from a successful response is returned as Success.
                        if (response.isSuccessful && response.body() != null) {
                            ApiResponseWrapper.Success(
                                response.body()
                            )
                        } else {
                            ApiResponseWrapper.Error(
                                data = showErrorCheck(
                                    response.message(),
                                    response.code()
                                )
                            )
                        }
                    }


                } catch (e: Exception) {
                    logCustomErrorMessage(null, e, "", null)
                    ApiResponseWrapper.Error(exception = e)
                }
            )
        }.flowOn(Dispatchers.IO)


    /**
     * Always queries the network; nothing is read from or stored in the DAO. A successful empty
     * body becomes "No State Found", and a failed or null-body response goes through
     * showErrorCheck.
     */
    fun getStateApiResponse(countryCode: String): Flow<ApiResponseWrapper<out Any>> =
        flow {
            emit(ApiResponseWrapper.Loading(data = "Loading the States Information..."))
            emit(
                try {
                    val response = cityStateApi.getStateApiResponse(
                        authentication,
                        countryCode
                    )

                    if (response.isSuccessful && response.body() != null) {
                        if (response.body().isNullOrEmpty()) {
                            ApiResponseWrapper.Error(data = "No State Found")
                        } else {

                            ApiResponseWrapper.Success(response.body())

                        }
                    } else {
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(
                                response.message(),
                                response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    logCustomErrorMessage(null, e, "", null)
                    ApiResponseWrapper.Error(exception = e)
                }
            )
        }.flowOn(Dispatchers.IO)


    /**
     * Both codes are forwarded after the authentication value, country code first and then state
     * code. Results follow the same rules as states, with "No City Found" for an empty body.
     */
    fun getCityApiResponse(countryCode: String, stateCode: String): Flow<ApiResponseWrapper<out Any>> =
        flow {
            emit(ApiResponseWrapper.Loading(data = "Loading the City Information..."))

            emit(
                try {
                    val response = cityStateApi.getCityApiResponse(
                        authentication,
                        countryCode,
                        stateCode
                    )

                    if (response.isSuccessful && response.body() != null) {
                        if (response.body().isNullOrEmpty()) {
                            ApiResponseWrapper.Error(data = "No City Found")
                        } else {

                            ApiResponseWrapper.Success(response.body())

                        }
                    } else {
                        ApiResponseWrapper.Error(
                            data = showErrorCheck(
                                response.message(),
                                response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from the request is logged and turned into an Error, so the
                    // collector always gets a result after the Loading message.
                    logCustomErrorMessage(null, e, "", null)
                    ApiResponseWrapper.Error(exception = e)
                }
            )
        }.flowOn(Dispatchers.IO)

}
