/*
 * Fetches the country list from the network when the object is constructed and stores it in the
 * local database, with a downloaded flag in shared preferences recording success. Construction
 * starts the work at once in this object's coroutine scope on the IO dispatcher. A set flag plus a
 * non-empty table skips the request. A failed call, an unsuccessful response, a null body or an
 * exception sets the flag to false, so a later construction tries again.
 */
package com.talvanor.uptoddapp.host.domain.network.service

import android.content.Context
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.network.api.deliverydetails.CountryApi
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The supplied coroutine context owns the launched job, so cancelling it stops the download.
 */
class SaveCountryInformation(
    private val context: Context,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(context)
    }
    private val countryApi: CountryApi by lazy {
        ApiService.getCountryApis()
    }
    private val db by lazy {
        MainTalvanorDataBase.getInstance(context)
    }
    private val Api = "dEVNMDNON0FtaEg5TURuQW1PSW9qWnE4SVFrdHhVR3RXZ0pDODBnbw=="

    init {
        saveCountryInformation()
    }

    private fun saveCountryInformation() {
        // The flag is read on the calling thread, before the coroutine starts.
        val countryListDownload = sharedPreferences.isCountryDataDownloaded()
        launch(Dispatchers.IO) {
            try {
                if (countryListDownload) {
                    val countryDataDao = db.countryDataDao()
                    val countryDataList = countryDataDao.getCountryData()
                    // Skipping needs both the flag and at least one stored row; a set flag with an
                    // empty table still refetches.
                    if (countryDataList.isNotEmpty()) {
                        return@launch
                    }
                }

                // A failed request yields null instead of failing the parent coroutine
                val countryApiResponse = async(Dispatchers.IO) {
                    try {
                        countryApi.getCountryApiResponse(Api)
                    } catch (e: Exception) {
                        null
                    }
                }

                val countryInfo = countryApiResponse.await()
                if (countryInfo == null || countryInfo.isSuccessful == false || countryInfo.body() == null) {
                    sharedPreferences.setCountryDataDownloaded(false)
                    return@launch
                }
                val asyncInsert = async(Dispatchers.IO) {
                    val countryDataDao = db.countryDataDao()
                    countryDataDao.insertCountryData(countryInfo.body()!!)
                }
                // The flag is true only when the insert returns as many entries as the body holds,
                // e.g. 200 and 200.
                sharedPreferences.setCountryDataDownloaded(
                    asyncInsert.await().size == (countryInfo.body()?.size ?: 0)
                )

            } catch (e: Exception) {
                // Exceptions from the database read or the insert end up here.
                sharedPreferences.setCountryDataDownloaded(false)
            }

        }
    }
}
