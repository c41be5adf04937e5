/*
 * A view model for the free-program home screen that fetches the daily check, keeps a response in
 * a state flow, and answers UI questions from it and from shared preferences. Network results are
 * passed on unchanged: the daily check goes to a replaying shared flow, while rating and logout
 * results go to flows that do not replay. The held response is set only through getResponse;
 * getDailyCheck itself only emits the wrapper. Once-a-day and newly-added-item checks compare
 * today's date string with dates stored in preferences.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.Baby
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.Features
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DailyCheckRepository
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.freeToolTipList
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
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

class FreeHomeScreenDailyCheck(

    application: Application

) : AndroidViewModel(application) {
    private val dateClass = DateClass()
    /**
     * Lazy, so the preferences are opened only on first use, by which time app, assigned further
     * down, is already set.
     */
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(app) }

    private val repository = DailyCheckRepository(application, ApiService.accountV2API, ApiService.accountV1API)
    private val accountRepository = ProfileRepository(
        application,
        ApiService.accountV1API,
        ApiService.accountV2API,
    )

    private val app = application
    private val _dailyCheckResponse = MutableStateFlow<FreeDailyCheckResponse?>(null)
    val dailyCheckResponse: StateFlow<FreeDailyCheckResponse?> = _dailyCheckResponse


    init {

            viewModelScope.launch {
                // The first fetch runs 500 ms after construction inside viewModelScope, so it is
                // dropped if the model is cleared before then.
                delay(500)
                getDailyCheck()

            }


    }

    fun isSubscriptionPaid(): Boolean = talvanorSharedPreferences.isSubscriptionPaymentDone()

    /**
     * Replay of one lets a collector that subscribes late still get the latest daily check result
     * or the no-internet error.
     */
    private val _apiResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<*>> = _apiResponse

    /**
     * No replay: a rating result emitted while nothing collects is not kept for later collectors.
     */
    private val _submitRatingResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitRatingResponse: SharedFlow<ApiResponseWrapper<*>> = _submitRatingResponse


    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    private val _logoutResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val logoutResponse: SharedFlow<ApiResponseWrapper<*>> = _logoutResponse

    fun doLogoutInfo(unique: String) {
        viewModelScope.launch {
            accountRepository.doLogoutInfo(unique).collectLatest { response ->
                _logoutResponse.emit(response)
            }

        }
    }

    fun isValidVersion(
        versionNumber: String?
    ): Boolean {
        // Input rejected by checkUserInput counts as not newer.
        if (versionNumber.checkUserInput()) return false
        val pInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        // True only when both version strings parse as doubles and the installed one is lower. For
        // example, installed "1.5" against "1.6" gives true. "1.5.2" does not parse, so it gives
        // false.
        return if (pInfo.versionName?.toDoubleOrNull() != null && versionNumber?.toDoubleOrNull() != null) {
            pInfo.versionName!!.toDouble() < versionNumber!!.toDouble()
        } else {
            false
        }
    }

    fun getResponse(dailyCheckResponse: FreeDailyCheckResponse){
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


    fun submitRatingOption(
        request: ProgramReviewRequest
    ) {
        viewModelScope.launch {
            repository.postResponseItem(request).collect {
                _submitRatingResponse.emit(it)
            }
        }
    }

    /**
     * Only the first baby is used. The result is null when no response is held or the list is
     * empty.
     */
    fun getBabyDetail() = _dailyCheckResponse.value?.data?.babies?.firstOrNull()


    fun getFeatures() = _dailyCheckResponse.value?.data?.features


    fun getSteakResponse(
        data: List<String>
    ): List<Pair<String, String>> {
        // Each entry is paired with the timeingLs label at the same position, so data must not be
        // longer than timeingLs.
        return data.mapIndexed { index, s ->
            timeingLs[index] to s
        }
    }

    /**
     * True until saveOnceInDayChanges has stored today's date for this type.
     */
    fun isNotCurrentDate(type: String) =
        dateClass.getCurrentDateAsString() != getOnceInDayChanges(type)

    fun saveOnceInDayChanges(
        type: String
    ) {
        val currentDate = dateClass.getCurrentDateAsString()
        talvanorSharedPreferences.saveOnceInDayChanges(type, currentDate)
    }

    private fun getOnceInDayChanges(type: String) =
        talvanorSharedPreferences.getOnceInDayChanges(type)

    fun updateNewTimeData(index: Int, total: Int) {
        viewModelScope.launch {
            var currentIndex = index
            var currentListSize = total
            // An index at or past the total is stored as -1 for both values, with today's date.
            // For example, index 3 with total 3 saves (-1, -1).
            if (currentIndex >= currentListSize) {
                currentIndex = -1

                currentListSize = -1
            }
            val currentDate = dateClass.getCurrentDateAsString()
            talvanorSharedPreferences.setCurrentNewAddedItemDate(
                currentDate, currentIndex, currentListSize
            )
        }
    }

    fun isValidToShowData(
    ) = talvanorSharedPreferences.getCurrentNewAddedDate().first !=
            dateClass.getCurrentDateAsString()

    /**
     * Returns the second component of the pair that updateNewTimeData saved.
     */
    fun getSavedNewAddedItemIndex() = talvanorSharedPreferences.getCurrentNewAddedDate().second


    fun getDailyCheck() {
        viewModelScope.launch {
            // Without a network, an error wrapper is emitted instead of calling the repository.
            if (!app.isNetworkAvailable()) {
                _apiResponse.emit(
                    ApiResponseWrapper.Error("No Internet Connection", null)
                )
                return@launch
            }
            repository.getFreeDailyResponse().collect {
                _apiResponse.emit(it)
            }
        }
    }

    fun babyAgeInCurrentMonth(): List<String> {

        // A missing baby counts as age 0, which selects the under-165-days tooltip list.
        val babyAge = getBabyDetail()?.ageInDays ?: 0L
        val originalLs = _dailyCheckResponse.value?.data?.dietDetail?.recipe
        val dynamicLs = _dailyCheckResponse.value?.data?.dynamicUI ?: emptyList()
        val buildLs = mutableListOf<String>()

        val sortedItems = freeToolTipList(babyAge >= 165)
        // Maps each dynamicUI name to its position, with BASIC_PROGRAM renamed to GRANDMAA_TIP. If
        // a name repeats, associate keeps its last position.
        val orderMap = dynamicLs
            .map { v ->
                if (v == "BASIC_PROGRAM") "GRANDMAA_TIP" else v
            }
            .withIndex()
            .associate { it.value to it.index }

        // Items not named in dynamicUI get Int.MAX_VALUE and move to the end. The sort is stable,
        // so they keep their relative order. For example, dynamicUI [DIET, BASIC_PROGRAM] with
        // items [RECIPE, GRANDMAA_TIP, DIET] gives [DIET, GRANDMAA_TIP, RECIPE].
        val toChange = sortedItems.sortedBy { orderMap[it] ?: Int.MAX_VALUE }.toMutableList()

        val dietIndex = toChange.indexOf("DIET")
        val recipeIndex = toChange.indexOf("RECIPE")

        if (dietIndex != -1 && recipeIndex != -1 && recipeIndex != dietIndex + 1) {

            toChange.removeAt(recipeIndex) // remove from old place
            // DIET's index is looked up again because removing RECIPE from before it shifts it
            // left. Continuing the example, the list becomes [DIET, RECIPE, GRANDMAA_TIP].
            toChange.add(toChange.indexOf("DIET") + 1, "RECIPE")
        }

        buildLs.addAll(toChange)

        // When the response has no recipe list, RECIPE is dropped wherever it ended up.
        if (originalLs == null) {
            buildLs.removeIf {
                it == "RECIPE"
            }
        }

        return buildLs.toList()

    }





    fun getIndex(
        index: Int,
        lastListIndex: Int
    ): Int {

        // Clamps index into 0..lastListIndex. For example, with lastListIndex 4, -2 gives 0 and 7
        // gives 4. The first branch wins, so a negative lastListIndex still yields 0 for
        // non-positive indexes.
        return when {
            index <= 0 -> 0
            index < lastListIndex -> index
            else -> lastListIndex
        }

    }


}
