/*
 * Backs the parental home screen. About half a second after creation it loads the daily check
 * through DailyCheckRepository and republishes each result on a replaying shared flow. The screen
 * then hands a parsed response back through getResponse, and feature flags are read from that
 * state. Logout results travel on a separate shared flow without replay. Helpers compare the
 * installed version with a minimum supplied from outside, build locked icons from feature names
 * and compute completion ratios.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel

import android.app.Application
import android.content.pm.PackageInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.Features
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DailyCheckRepository
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ParentalHomeScreenViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application

    private val repository = DailyCheckRepository(
        app,
        ApiService.accountV2API,
        ApiService.accountV1API
    )

    private val accountRepository =
        ProfileRepository(app, ApiService.accountV1API, ApiService.accountV2API)


    /**
     * Null means no animation state has been set yet, which collectors can tell apart from true or
     * false.
     */
    private val _isAnimationDone = MutableStateFlow<Boolean?>(null)
    val isAnimationDone: StateFlow<Boolean?> = _isAnimationDone

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    private val _dailyCheckResponse = MutableStateFlow<PrentalDailyCheckResponse?>(null)
    val dailyCheckResponse: StateFlow<PrentalDailyCheckResponse?> = _dailyCheckResponse

    /**
     * Replay of one keeps the latest response, so a collector that subscribes after the first load
     * still receives it.
     */
    private val _apiResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _apiResponse

    init {
        viewModelScope.launch {
            // The first load waits 500 ms; getDailyCheck can also be called again later to reload.
            delay(500)
            getDailyCheck()
        }
    }

    // logout response shared flow
    private val _logoutResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val logoutResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _logoutResponse

    fun setAnimationDone(flg: Boolean?) {
        viewModelScope.launch {
            _isAnimationDone.emit(flg)
        }
    }

    fun getDailyCheck() {
        viewModelScope.launch {
            // Every emission of the repository flow is forwarded unchanged to apiResponse.
            repository.getParentalDailyCheckRepository().collect { response ->
                _apiResponse.emit(response)
            }
        }
    }

    fun showLoading() {
        viewModelScope.launch {
            _isRefreshing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun getResponse(data: PrentalDailyCheckResponse) {
        viewModelScope.launch {
            _dailyCheckResponse.emit(data)
        }
    }

    fun isValidVersion(androidSupported: String?): Boolean {
        // Input flagged by checkUserInput gives false without reading package info.
        if (androidSupported.checkUserInput()) {
            return false
        }
        val packageInfo: PackageInfo =
            app.packageManager.getPackageInfo(app.packageName, 0)
        // True only when both versions parse as doubles and the installed one is strictly lower,
        // for example installed "1.5" against "2.0" gives true. A three-part version such as
        // "1.2.3" does not parse and gives false.
        return (packageInfo.versionName?.toDoubleOrNull() != null
                && androidSupported?.toDoubleOrNull() != null
                && packageInfo.versionName!!.toDouble() < androidSupported.toDouble())
    }

    fun doLogoutInfo(imeiNumber: String) {
        viewModelScope.launch {
            // collectLatest abandons handling of an earlier emission when a newer one arrives.
            accountRepository.doLogoutInfo(imeiNumber).collectLatest { response ->
                _logoutResponse.emit(response)
            }
        }
    }

    /**
     * Holds only what getResponse last stored; it is null before that call or when data or
     * features is null.
     */
    val feature: Features? get() {
        return _dailyCheckResponse.value?.data?.features
    }

    fun getLockIcons(list: List<String>?): List<HomeScreenIcon> {
        val lockIcons = ArrayList<HomeScreenIcon>()
        // A null or empty list gives an empty list.
        if (list.isNullOrEmpty())
            return emptyList()
        if (list.contains("SUPPORT")) {
            lockIcons.add(HomeScreenIconList.support)
        }
        // This name adds two icons, so ["SUPPORT", "KIT_TUTORIAL"] yields support, kitTutorial and
        // kitDelivery in that order.
        if (list.contains("KIT_TUTORIAL")) {
            lockIcons.add(HomeScreenIconList.kitTutorial)
            lockIcons.add(HomeScreenIconList.kitDelivery)
        }
        return lockIcons.toList()
    }

    /**
     * Returns completed divided by total, so 3 of 4 gives 0.75; if either value is null the result
     * is 0.
     */
    fun calculateProgress(total: Int?, completed: Int?): Float {
        return if (total != null && completed != null) {
            completed.toFloat() / total.toFloat()
        } else {
            0f
        }
    }
}
