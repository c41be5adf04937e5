package com.talvanor.uptoddapp.host.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.network.service.SaveCountryInformation
import com.talvanor.uptoddapp.host.domain.repository.onbarding.CityStateRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The country cache in the Room database: SaveCountryInformation fills it from the country-data
 * service, and CityStateRepository answers from it before it asks the service.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCacheRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        BackendStandIn.stop()
        TalvanorSharedPreferences.getInstance(app).logout()
    }

    @Test
    fun downloadedCountriesAnswerWhenTheServiceIsGone() = runBlocking {
        BackendStandIn.start()
        val download = Job()
        SaveCountryInformation(app, download)
        download.children.forEach { it.join() }
        val dao = MainTalvanorDataBase.getInstance(app).countryDataDao()
        assertEquals(5, dao.getCountryData().size)
        assertTrue(TalvanorSharedPreferences.getInstance(app).isCountryDataDownloaded)

        BackendStandIn.stop()
        val repository = CityStateRepository(ApiService.getCountryApis(), dao)
        val list = repository.getCountryName("phone").last()
        assertTrue(list is ApiResponseWrapper.Success)
        val (type, countries) = list.data as Pair<*, *>
        assertEquals("phone", type)
        assertTrue((countries as CountryList).any { it.name == "India" && it.phonecode == "91" })
        // The cached row is found by its code whatever its case.
        val detail = repository.getCountryDetailName("in").last()
        assertEquals(CountryDetail(101, "India", "IN", "91"), detail.data)
    }
}
