/*
 * Waits for the app's start to fill the country table, then stops BackendStandIn so the repository
 * can only answer from Room. The wait needs both the downloaded flag in preferences and five rows
 * in the table. The suspend DAO call runs in a nested runBlocking inside the polling lambda,
 * because waitUntil's condition is not a coroutine.
 */
package com.talvanor.uptoddapp.host.base

import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.CityStateRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.talvanor.uptoddapp.support.JobTestBase
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The country cache in the Room database: the app's start (SaveCountryInformation) fills it from the
 * country-data service, and CityStateRepository answers from it before it asks the service.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCacheRulesTest : JobTestBase() {

    @Test
    fun downloadedCountriesAnswerWhenTheServiceIsGone() = runBlocking {
        val dao = MainTalvanorDataBase.getInstance(app).countryDataDao()
        val prefs = TalvanorSharedPreferences.getInstance(app)
        compose.waitUntil(10_000) { prefs.isCountryDataDownloaded && runBlocking { dao.getCountryData().size == 5 } }

        // With the backend stopped, a Success below can only come from the cached rows.
        BackendStandIn.stop()
        val repository = CityStateRepository(ApiService.getCountryApis(), dao)
        // last() skips any Loading state and keeps the final one. Its data pairs the requested
        // type back with the country list.
        val list = repository.getCountryName("phone").last()
        assertTrue(list is ApiResponseWrapper.Success)
        val (type, countries) = list.data as Pair<*, *>
        assertEquals("phone", type)
        // India must be in the list with its phone code, 91.
        assertTrue((countries as CountryList).any { it.name == "India" && it.phonecode == "91" })
        // The cached row is found by its code whatever its case.
        val detail = repository.getCountryDetailName("in").last()
        assertEquals(CountryDetail(101, "India", "IN", "91"), detail.data)
    }
}
