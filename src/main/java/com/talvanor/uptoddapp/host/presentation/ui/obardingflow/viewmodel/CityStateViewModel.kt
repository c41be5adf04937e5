/*
 * Loads country lists, country details, states and cities from a repository built on the country
 * API and the Room country DAO, and passes each result on to the UI. Each get method launches a
 * coroutine in viewModelScope that collects the repository flow with a small collector class. That
 * collector re-emits every wrapper into its own shared flow, which the UI observes through a
 * read-only view.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.onbarding.CityStateRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CityStateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once per view model from the API service and the database instance's DAO, and shared
     * by all four get methods.
     */
    private val repo =
        CityStateRepository(
            ApiService.getCountryApis(),
            MainTalvanorDataBase.getInstance(application).countryDataDao()
        )

    /**
     * With the default MutableSharedFlow settings there is no replay and no buffer, so a value
     * emitted while nothing collects is dropped. The UI must start collecting before it calls the
     * matching get method. The country detail alone keeps its last value for a collector that
     * subscribes late: its answer often comes from the Room cache at once, before a collectLatest
     * started beside the request has subscribed.
     */
    private val _listCountry = MutableSharedFlow<ApiResponseWrapper<out Any?>>()
    val listCountry: SharedFlow<ApiResponseWrapper<out Any?>> = _listCountry
    private val _listState = MutableSharedFlow<ApiResponseWrapper<out Any?>>()
    val listState: SharedFlow<ApiResponseWrapper<out Any?>> = _listState
    private val _listCities = MutableSharedFlow<ApiResponseWrapper<out Any?>>()
    val listCities: SharedFlow<ApiResponseWrapper<out Any?>> = _listCities
    private val _countryDetail = MutableSharedFlow<ApiResponseWrapper<out Any?>>(replay = 1)
    val countryDetail: SharedFlow<ApiResponseWrapper<out Any?>> = _countryDetail

    /**
     * Each call starts a new collection, so repeated calls run at the same time and their values
     * reach listCountry interleaved in no fixed order.
     */
    fun getCountry(type: String) {
        viewModelScope.launch { repo.getCountryName(type).collect(CountryCollector(this@CityStateViewModel)) }
    }

    /**
     * Because countryDetail replays one value, a collector that subscribes later receives the
     * latest detail, which may belong to an earlier iso.
     */
    fun getCountryDetail(iso: String) {
        viewModelScope.launch { repo.getCountryDetailName(iso).collect(CountryDetailCollector(this@CityStateViewModel)) }
    }

    fun getStates(countryCode: String) {
        viewModelScope.launch {
            repo.getStateApiResponse(countryCode)
                .collect(StateCollector(this@CityStateViewModel))
        }
    }

    fun getCity(countryCode: String, stateCode: String) {
        viewModelScope.launch {
            repo.getCityApiResponse(countryCode, stateCode)
                .collect(CityCollector(this@CityStateViewModel))
        }
    }


    /**
     * With no buffer, emit suspends while a subscriber is still handling the previous value, so a
     * slow UI collector also slows the repository collection.
     */
    private class CountryCollector(val viewModel: CityStateViewModel) :
        FlowCollector<ApiResponseWrapper<out Any?>> {
        override suspend fun emit(value: ApiResponseWrapper<out Any?>) {
            viewModel._listCountry.emit(value)
        }
    }


    private class StateCollector(val viewModel: CityStateViewModel) :
        FlowCollector<ApiResponseWrapper<out Any?>> {
        override suspend fun emit(value: ApiResponseWrapper<out Any?>) {
            viewModel._listState.emit(value)
        }
    }


    private class CityCollector(val viewModel: CityStateViewModel) :
        FlowCollector<ApiResponseWrapper<out Any?>> {
        override suspend fun emit(value: ApiResponseWrapper<out Any?>) {
            viewModel._listCities.emit(value)
        }
    }

    private class CountryDetailCollector(val viewModel: CityStateViewModel) :
        FlowCollector<ApiResponseWrapper<out Any?>> {
        override suspend fun emit(value: ApiResponseWrapper<out Any?>) {
            viewModel._countryDetail.emit(value)
        }
    }

    /**
     * Cancelling the scope stops any collection still running, so no wrapper is emitted after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
