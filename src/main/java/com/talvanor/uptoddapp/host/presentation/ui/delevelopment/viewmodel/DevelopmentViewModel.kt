/*
 * Loads a baby's development reports through a repository and passes the results on to the UI.
 * Each fetch method starts a coroutine in viewModelScope, collects the repository's flow and
 * re-emits every response on a shared flow: developmentResponse for report loads, reportResponse
 * for report info and submitReportRating for ratings. Separate state flows hold the selected
 * report, its matching baby and report information set by the caller. The isReportsLoaded flag
 * links the calls: getDevelopmentReport clears it, and getReportInfo skips fetching while it is
 * set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DevelopmentRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getOrdinalSuffix

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class DevelopmentViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = DevelopmentRepository(application, ApiService.babyDevReportApi)

    /**
     * The value is read once, when the view model is built, while isPremiumDaily reads the
     * repository on every call.
     */
    val isSuperDaily = repo.isSuperDailyProgram
    fun isPremiumDaily() = repo.isPremiumProgram

    /**
     * With no replay or buffer, a response emitted while nothing collects is dropped, and with
     * collectors present emit suspends until they all receive it.
     */
    private val _developmentResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val developmentResponse: SharedFlow<ApiResponseWrapper<*>> = _developmentResponse

    private val _devReportData = MutableStateFlow<DevReportResponse?>(null)
    private val _devBabyDataReport = MutableStateFlow<Baby?>(null)
    private val _devReportInformationData = MutableStateFlow<ReportResponse?>(null)

    val devReportData: StateFlow<DevReportResponse?> = _devReportData
    val devBabyReport: StateFlow<Baby?> = _devBabyDataReport
    val devReportInformationData: StateFlow<ReportResponse?> = _devReportInformationData

    private val _reportResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val reportResponse: SharedFlow<ApiResponseWrapper<*>> = _reportResponse

    private val _submitReportRating = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitReportRating: SharedFlow<ApiResponseWrapper<*>> = _submitReportRating

    private fun getBabyReport(baby: Baby) {
        viewModelScope.launch {
            _devBabyDataReport.emit(baby)
        }
    }

    fun setDataReportItem(data: DevReportResponse?) {
        viewModelScope.launch {
            _devReportData.emit(data)
            // Picks the first baby whose id equals data.babyId; if data is null or no baby
            // matches, devBabyReport keeps its earlier value.
            val baby = data?.data?.babies?.firstOrNull { it.id == data.data.babyId }
            baby?.let { getBabyReport(baby = it) }
        }
    }

    fun setReportInformation(data: ReportResponse?) {
        viewModelScope.launch {
            _devReportInformationData.emit(data)
        }
    }

    fun getFreeProgramDev() {
        viewModelScope.launch {
            // Each call starts its own collection and earlier ones are not cancelled, so
            // overlapping calls can interleave their responses on developmentResponse.
            repo.getFreeProgramDev().collectLatest { response ->
                _developmentResponse.emit(response)
            }
        }
    }

    /**
     * Set only when getReportInfo receives an Error or Success, and reset at the start of either
     * getDevelopmentReport overload.
     */
    internal var isReportsLoaded: Boolean = false
    fun getDevelopmentReport(babyID: String?, lastMonth: Int?) {
        viewModelScope.launch {
            isReportsLoaded = false
            repo.developmentTracker(babyID, lastMonth)
                .collectLatest { response ->
                    _developmentResponse.emit(response)
                }
        }
    }

    fun getDevelopmentReport(babyID: String, reportID: String) {
        viewModelScope.launch {
            isReportsLoaded = false
            repo.developmentTracker(babyID, reportID)
                .collectLatest { response ->
                    _developmentResponse.emit(response)
                }
        }
    }

    fun submitRatingResponse(rating: Int, reportId: String) {
        viewModelScope.launch {
            repo.submitDevelopmentTracker(reportId, rating)
                .collectLatest { response ->
                    _submitReportRating.emit(response)
                }
        }
    }

    fun getReportInfo(babyID: String) {
        viewModelScope.launch {
            if (isReportsLoaded) return@launch
            // Exits without fetching when checkUserInput() returns true for the ID.
            if (babyID.checkUserInput()) return@launch
            repo.getReportItem(babyID)
                .collectLatest { response ->
                    when (response) {
                        is ApiResponseWrapper.Error -> {
                            isReportsLoaded = true
                            _reportResponse.emit(response)
                        }

                        is ApiResponseWrapper.Success -> {
                            isReportsLoaded = true
                            _reportResponse.emit(response)
                        }

                        else -> {
                            _reportResponse.emit(response)
                        }
                    }
                }
        }
    }

    /**
     * Builds the tab titles in order: "Latest Report", an optional month tab, then "All Report". A
     * month of null, 0 or -1 gives two tabs, and a month of 3 adds the middle tab
     * "${3.getOrdinalSuffix()} Report".
     */
    fun getDevReportTabList(month: Long?): List<String> {
        return mutableListOf<String>().apply {
            this.add("Latest Report")
            if (month != null && (month != 0.toLong()) && (month != -1.toLong()))
                this.add("${month.toInt().getOrdinalSuffix()} Report")
            this.add("All Report")
        }.toList()
    }
}
