/*
 * Backs the super daily home screen: 500 ms after creation it fetches the daily check and emits
 * each result, or an offline error, into the replaying apiResponse flow. dailyCheckResponse is
 * written only through getResponse, and the premium, baby, masterclass and streak helpers read
 * from it. Logout and rating results go to separate non-replaying flows. Once-a-day behaviour is
 * kept by saving today's date string in shared preferences and comparing it with DateClass's
 * current date on later calls.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.domain.model.superdaily.Baby
import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DailyCheckRepository
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.timeingLs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SuperDailyViewModel(application: Application) : AndroidViewModel(application) {


    private val app = application
    private val repository =
        DailyCheckRepository(
            application,
            ApiService.accountV2API,
            ApiService.accountV1API
        )

    internal val dateClass = DateClass()


    private val _isAnimationDone = MutableStateFlow<Boolean?>(null)
    val isAnimationDone: StateFlow<Boolean?> = _isAnimationDone

    private val accountRepository =
        ProfileRepository(application, ApiService.accountV1API, ApiService.accountV2API)

    internal val talvanorSharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(app)
    }

    private val _dailyCheckResponse = MutableStateFlow<SuperDailyCheckResponse?>(null)
    val dailyCheckResponse: StateFlow<SuperDailyCheckResponse?> = _dailyCheckResponse

    /**
     * Has no replay, so a result emitted while nothing is collecting is lost; emit suspends until
     * collectors receive it.
     */
    internal val _submitRatingResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitRatingResponse: SharedFlow<ApiResponseWrapper<*>> get() = _submitRatingResponse

    internal val _logoutResponse = MutableSharedFlow<ApiResponseWrapper<Any>>()
    val logoutResponse: SharedFlow<ApiResponseWrapper<Any>> get() = _logoutResponse

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest fetch result,
     * including the no-internet error.
     */
    internal val _apiResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<*>> get() = _apiResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    /**
     * The first fetch starts 500 ms after construction rather than at once.
     */
    init {
        viewModelScope.launch {
            delay(500)
            getDailyCheck()
        }
    }


    fun doLogoutInfo(unique: String) {
        viewModelScope.launch {
            accountRepository.doLogoutInfo(unique).collectLatest {
                _logoutResponse.emit(it)
            }
        }
    }

    fun setAnimationDone(flg: Boolean?) {
        viewModelScope.launch {
            setLogCat("Tag_Animation","Animation Done -> $flg")
            _isAnimationDone.emit(flg)
        }
    }

    /**
     * True only when both versions parse as Double and the installed one is lower; for example,
     * installed "1.2" and provided "1.3" gives true. A name such as "1.2.3" does not parse, so the
     * result is false, and so it is whenever checkUserInput accepts versionNumber.
     */
    fun isValidVersion(versionNumber: String?): Boolean {
        return if (checkUserInput(versionNumber)) {
            false
        } else {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            val versionName = packageInfo.versionName

            val currentVersion = versionName?.toDoubleOrNull()
            val providedVersion = versionNumber?.toDoubleOrNull()

            currentVersion != null && providedVersion != null && currentVersion < providedVersion
        }
    }

    fun isPremiumProgram(): Boolean {
        return dailyCheckResponse.value?.data?.programType == "PREMIUM_PROGRAM"
    }

    fun upgradeToPremium() {
        viewModelScope.launch {
            repository.upgradeToPremium()
        }
    }

    fun getResponse(dailyCheckResponse: SuperDailyCheckResponse) {
        _dailyCheckResponse.value = dailyCheckResponse
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    fun hideLoading() {
        viewModelScope.launch {
            _isRefreshing.emit(false)
        }
    }



    /**
     * Only the first baby is returned; a null or empty list gives null.
     */
    fun getBabyDetail(): Baby? {
        return dailyCheckResponse.value?.data?.babies?.getOrNull(0)
    }


    fun getDailyCheck() {
        viewModelScope.launch {
            // When offline, an Error is emitted and the repository is never called for this
            // request.
            if (!app.isNetworkAvailable()) {
                val error: ApiResponseWrapper<Any> = ApiResponseWrapper.Error("No Internet Connection", null)
                _apiResponse.emit(error)
                return@launch
            }
            repository.getSuperDailyResponse()
                .collect { _apiResponse.emit(it) }
        }
    }

    /**
     * Pairs each entry with the timeingLs label at the same position, so timeingLs needs at least
     * as many entries as data or the lookup throws.
     */
    fun getSteakResponse(data: List<String?>): List<Pair<String, String?>> {
        return data.mapIndexed { index, l ->
            Pair(
                timeingLs[index],
                l
            )
        }
    }


    fun updateNewTimeData(
        index: Int,
        total: Int
    ) {
        viewModelScope.launch {
            // An index still inside the range is stored with its total, for example index 1 with
            // total 3 gives (1, 3). Otherwise both become -1, so index 3 with total 3 gives (-1,
            // -1).
            val finalValue =
                if (index < total) index else -1
            val finalTotal =
                if (index < total) total else -1
            talvanorSharedPreferences.setCurrentNewAddedItemDate(
                dateClass.currentDateAsString,
                finalValue,
                finalTotal
            )
        }
    }

    /**
     * True when the saved date is not today, meaning the new-item state has not yet been recorded
     * for the current day.
     */
    fun isValidToShowData(): Boolean {
        return talvanorSharedPreferences
            .getCurrentNewAddedDate()
            .first != dateClass
            .currentDateAsString
    }

    fun getSavedNewAddedItemIndex(): Int {
        return talvanorSharedPreferences.getCurrentNewAddedDate().second
    }

    /**
     * Each type has its own saved date, so a type never saved before also counts as not current.
     */
    fun isNotCurrentDate(type: String): Boolean {
        return dateClass
            .currentDateAsString != getOnceInDayChanges(type)
    }


    fun saveOnceInDayChanges(type: String) {
        talvanorSharedPreferences
            .saveOnceInDayChanges(
                type, dateClass.currentDateAsString
            )
    }


    fun submitRatingOption(request: ProgramReviewRequest) {
        viewModelScope.launch {
            repository.postResponseItem(request)
                .collect { _submitRatingResponse.emit(it) }
        }
    }

    private fun getOnceInDayChanges(type: String): String? {
        return talvanorSharedPreferences.getOnceInDayChanges(
                type
            )
    }

    /**
     * Clamps into 0..lastListIndex; with lastListIndex 3, -2 gives 0, 2 stays 2 and 5 gives 3.
     */
    fun getIndex(index: Int, lastListIndex: Int): Int {
        return if (index <=0) 0
        else if (index < lastListIndex ) index
        else lastListIndex
    }

    /**
     * Changes the object already held in the StateFlow instead of assigning a new value, so
     * collectors of dailyCheckResponse are not notified of the change.
     */
    fun masterclassViewModel(date: String?) {
        _dailyCheckResponse.value?.data?.masterclassDetails?.availableSlots = emptyList()
        _dailyCheckResponse.value?.data?.masterclassDetails?.scheduledTime = date
    }
}
