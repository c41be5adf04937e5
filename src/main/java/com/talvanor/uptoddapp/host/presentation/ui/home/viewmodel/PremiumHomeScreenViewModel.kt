/*
 * Backs the premium home screen: half a second after creation it fetches the daily check through
 * DailyCheckRepository and republishes each result on a replaying flow, while rating,
 * Instagram-handle and logout calls report on their own non-replaying flows. The UI hands a parsed
 * DailyCheckResponse back through getResponse, and the baby, feature, report and lock-icon helpers
 * all read that stored snapshot, so they return null or empty until it is set. Shared preferences
 * together with DateClass's current-date string decide which prompts show once per day and whether
 * a newly added item is shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.dailycheck.Baby
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.dailycheck.Features
import com.talvanor.uptoddapp.host.domain.model.dailycheck.InstaHandleData
import com.talvanor.uptoddapp.host.domain.model.dailycheck.ReportInfo
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UpdateInstaHandle
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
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

class PremiumHomeScreenViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application

    /**
     * Serves the daily check, rating and Instagram-handle calls; accountRepository serves only
     * logout.
     */
    internal val repository = DailyCheckRepository(application, ApiService.accountV2API, ApiService.accountV1API)
    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    private val accountRepository =
        ProfileRepository(application, ApiService.accountV1API, ApiService.accountV2API)

    /**
     * Has no replay, so a result emitted while no collector is subscribed is dropped.
     */
    internal val _logoutResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val logoutResponse: SharedFlow<ApiResponseWrapper<*>> get() = _logoutResponse


    private val _dailyCheckResponse: MutableStateFlow<DailyCheckResponse?> =
        MutableStateFlow(null)
    val dailyCheckResponse: StateFlow<DailyCheckResponse?> = _dailyCheckResponse


    /**
     * Null means no animation state has been reported yet, which is kept distinct from false.
     */
    internal val _isAnimationDone: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isAnimationDone: StateFlow<Boolean?> = _isAnimationDone

    /**
     * Replay of one lets a screen that subscribes after the init fetch still receive the latest
     * result, including the offline error.
     */
    internal val _apiResponse = MutableSharedFlow<ApiResponseWrapper<*>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<*>> get() = _apiResponse


    internal val _submitRatingResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitRatingResponse: SharedFlow<ApiResponseWrapper<*>> get() = _submitRatingResponse

    private var showNowOption = false
    private val dateClass = DateClass()
    internal val _addInstaResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val addInstaHandleResponse: SharedFlow<ApiResponseWrapper<*>> get() = _addInstaResponse

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the first fetch is cancelled if the model is cleared
            // within the half second.
            delay(500)
            getDailyCheck()
        }
    }


    fun getDailyCheck() {
        viewModelScope.launch {
            // Offline requests stop here and emit an Error with null data on the same flow that
            // normal results use.
            if (!isNetworkAvailable(app)) {
                _apiResponse.emit(ApiResponseWrapper.Error("No Internet connection", null))
                return@launch
            }
            // Every value the repository flow produces is forwarded in order, for example an
            // interim state followed by the final one.
            repository.getDailyCheckResponses().collect { resource ->
                _apiResponse.emit(resource)
            }
        }
    }

    //To show the Loading Data
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()
    fun showLoading() {
        viewModelScope.launch {
            _isRefreshing.emit(false)
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so reporting the same flag twice notifies
     * collectors only once.
     */
    fun setAnimationDone(flg: Boolean?){
        viewModelScope.launch{
            setLogCat("Tag_Animation", "Animation Done -> $flg")
            _isAnimationDone.emit(flg)
        }
    }


    fun submitRatingOption(request: ProgramReviewRequest) {
        viewModelScope.launch {
            repository.postResponseItem(request).collect { resource ->
                _submitRatingResponse.emit(resource)
            }
        }
    }

    fun addInstHandle(request: UpdateInstaHandle) {
        viewModelScope.launch {
            // When checkUserInput flags the handle, a local error is emitted and no request is
            // sent.
            if (checkUserInput(request.instagram)) {
                _addInstaResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Enter Instagram Handle",
                        null
                    )
                )
                return@launch
            }
            repository.updateInstaGramHandle(request).collect { resources ->
                _addInstaResponse.emit(resources)
            }
        }
    }

    /**
     * Sets the value synchronously, so the accessors below can read the new snapshot right after
     * this call.
     */
    fun getResponse(dailyCheckResponse: DailyCheckResponse) {
        _dailyCheckResponse.value = dailyCheckResponse
    }

    /**
     * Gives null when babies is missing or empty.
     */
    fun babyDetail(): Baby? {
        return _dailyCheckResponse.value?.data?.babies?.firstOrNull()
    }

    fun babysDetail(): List<Baby>? {
        return _dailyCheckResponse.value?.data?.babies
    }

    val feature: Features? get() {
        return _dailyCheckResponse.value?.data?.features
    }

    /**
     * Pairs each item with the timeingLs entry at the same position, so data must not be longer
     * than timeingLs or the lookup throws; ["a","b"] gives
     * [(timeingLs[0],"a"),(timeingLs[1],"b")].
     */
    fun getSteakResponse(data: List<String>): List<Pair<String, String>> {
        val ls = mutableListOf<Pair<String, String>>()
        data.forEachIndexed { index, item ->
            val timing = timeingLs[index]
            ls.add(Pair(timing, item))
        }
        return ls.toList()
    }

    /**
     * True only when both strings parse as doubles and the installed version is smaller; "2.1"
     * installed against "2.3" gives true, and a value like "2.1.4" does not parse and gives false.
     */
    fun isValidVersion(versionNumber: String?): Boolean {
        if (checkUserInput(versionNumber)) return false
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        val version = packageInfo.versionName
        var flg = false
        if (version?.toDoubleOrNull() != null && versionNumber?.toDoubleOrNull() != null) {
            flg = packageInfo.versionName!!.toDouble() < versionNumber.toDouble()
        }
        return flg
    }

    /**
     * Float division: 3 of 4 gives 0.75, and a total of 0 does not throw but yields Infinity or
     * NaN.
     */
    fun calculateProgress(total: Int?, completed: Int?): Float {
        return if (total != null && completed != null) completed / total.toFloat() else 0f
    }

    /**
     * The percentage is truncated, not rounded: 2 of 3 gives 66.67, which becomes 66.
     */
    fun calculateProgressPercentage(total: Int?, completed: Int?): Int {
        return if (total != null && completed != null) {
            ((completed / total.toFloat()) * 100).toInt()
        } else {
            0
        }
    }

    fun doLogoutInfo(unique: String) {
        viewModelScope.launch {
            // collectLatest cancels handling of an earlier value when a newer one arrives.
            accountRepository.doLogoutInfo(unique).collectLatest { resource ->
                _logoutResponse.emit(resource)
            }
        }
    }

    /**
     * Treated as empty when data is null or the list contains DEVELOPMENTAL_TRACKER; otherwise a
     * single feedback field that checkUserInput accepts is enough to give false.
     */
    fun isReportEmpty(data: ReportInfo?, list: List<String>?): Boolean {
        var flg = true
        if (data == null || (list != null && list.contains("DEVELOPMENTAL_TRACKER"))) return flg

        if (!checkUserInput(data.socialFeedback)
            || !checkUserInput(data.overallFeedback)
            || !checkUserInput(data.languageFeedback)
            || !checkUserInput(data.physicalFeedback)
            || !checkUserInput(data.cognitiveFeedback)
            || !checkUserInput(data.emotionalFeedback)){
            flg = false
        }
        setLogCat("Tag_Report_Value","FLAG ITEM -> $flg")
        return flg
    }

    /**
     * SUPPORT adds one icon and KIT_TUTORIAL adds two, support first, so at most three icons come
     * back.
     */
    fun getLockIcons(list: List<String>?): List<HomeScreenIcon> {
        val lockIcon = arrayListOf<HomeScreenIcon>()
        if (list.isNullOrEmpty()) return emptyList()
        if (list.contains("SUPPORT")) lockIcon.add(HomeScreenIconList.support)
        if (list.contains("KIT_TUTORIAL")) {
            lockIcon.add(HomeScreenIconList.kitTutorial)
            lockIcon.add(HomeScreenIconList.kitDelivery)
        }

        return lockIcon.toList()

    }

    /**
     * Labels keep this fixed order, and the !! assertions rely on checkUserInput flagging null
     * values so those fields are skipped.
     */
    fun getReportList(data: ReportInfo?): List<Pair<String, String>> {
        data ?: return emptyList()
        val list = mutableListOf<Pair<String, String>>()
        if (!checkUserInput(data.socialFeedback))
            list.add(Pair("Social Feedback", data.socialFeedback!!))
        if (!checkUserInput(data.overallFeedback))
            list.add(Pair("Overall Feedback", data.overallFeedback!!))
        if (!checkUserInput(data.languageFeedback))
            list.add(Pair("Language Feedback", data.languageFeedback!!))
        if (!checkUserInput(data.physicalFeedback))
            list.add(Pair("Physical Feedback", data.physicalFeedback!!))
        if (!checkUserInput(data.cognitiveFeedback))
            list.add(Pair("Cognitive Feedback", data.cognitiveFeedback!!))
        if (!checkUserInput(data.emotionalFeedback))
            list.add(Pair("Emotional Feedback", data.emotionalFeedback!!))


        return list.toList();

    }

    /**
     * Stores today's date string along with the given index and total.
     */
    fun updateNewTimeData(index: Int, total: Int) {
        viewModelScope.launch {
            talvanorSharedPreferences.setCurrentNewAddedItemDate(
                dateClass.getCurrentDateAsString(), index, total
            )
        }
    }

    fun updateTotalIndex(totalIndex: Int) {
        talvanorSharedPreferences.updateNEWActivityTotalIndex(totalIndex)
    }

    /**
     * Compares the stored index with the stored total, then latches showNowOption, so with index 2
     * and total 5 the first call returns true and every later call on this instance returns false.
     */
    fun isValidToShowData(): Boolean {
        val savedData = talvanorSharedPreferences.currentNewAddedDate
        val flag = savedData.second <= savedData.third
        if (showNowOption) return false
        if (flag) showNowOption = true;
        return flag
    }

    fun getSavedNewAddedItemIndex(): Int {
        return talvanorSharedPreferences.currentNewAddedDate.second
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Returns the data unless the saved date equals today, which hides the prompt for the rest of
     * the day once changeInstaHandleSavedDate has run.
     */
    fun isToHandleInstagram(insta: InstaHandleData?): InstaHandleData? {
        val savedData = talvanorSharedPreferences.isInstaHandle
        return if (checkUserInput(savedData)) insta
        else if (savedData == dateClass.getCurrentDateAsString()) null
        else insta
    }

    fun changeInstaHandleSavedDate() {
        talvanorSharedPreferences.setInstaHandle(dateClass.getCurrentDateAsString())
    }

    /**
     * Each type keeps its own date, so isNotCurrentDate stays true for a type until this runs for
     * it on the same day.
     */
    fun saveOnceInDayChanges(type: String){
        val currentDate = dateClass.getCurrentDateAsString()
        talvanorSharedPreferences.saveOnceInDayChanges(type,currentDate)
    }
    private fun getOnceInDayChanges(type: String): String{
        return talvanorSharedPreferences.getOnceInDayChanges(type)
    }

    fun isNotCurrentDate(type: String):Boolean{
        val otherDate = getOnceInDayChanges(type)
        // Plain string equality, so any change in the date string's format counts as a different
        // day.
        return dateClass.getCurrentDateAsString()!= otherDate
    }

    /**
     * Clamps into 0..lastListIndex: with lastListIndex 5, an index of -3 gives 0, 3 gives 3 and 9
     * gives 5.
     */
    fun getIndex(index: Int, lastListIndex: Int): Int {
        return when {
            index <= 0 -> 0
            index < lastListIndex -> index
            else -> lastListIndex
        }
    }

}
