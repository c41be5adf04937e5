/*
 * Serves the league screens by turning repository flows and stored user data into observable
 * state. Each fetch method starts a coroutine in viewModelScope that collects one repository flow
 * and re-emits every wrapped response into its own SharedFlow. These SharedFlows keep no replay,
 * so a screen must already be collecting before it calls a fetch, or the results are dropped. The
 * setters push a chosen league item or participant into StateFlows that start as null. The stored
 * user ID and subscription type back the identity and program checks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.domain.model.spl.user.LeagueParticipant
import com.talvanor.uptoddapp.host.domain.model.spl.user.SplUserParticipant
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.SplRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = SplRepository(application,ApiService.splResponseApi())

    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)
    private val _splResponseItem = MutableStateFlow<SplResponse?>(null)
    val splResponseItems: StateFlow<SplResponse?> get() = _splResponseItem

    private val _splUserParticipants = MutableStateFlow<SplUserParticipant?>(null)
    val splUserParticipants: StateFlow<SplUserParticipant?> get() = _splUserParticipants

    private val _babySplResponse: MutableSharedFlow<ApiResponseWrapper<*>> = MutableSharedFlow()
    val babySplResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _babySplResponse

    private val _babySplLeaderResponse: MutableSharedFlow<ApiResponseWrapper<*>> = MutableSharedFlow()
    val babySplLeaderResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _babySplLeaderResponse
    private val _subInundationResponse: MutableSharedFlow<ApiResponseWrapper<*>> = MutableSharedFlow()
    val subUpdationResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _subInundationResponse

   /**
    * Every call starts a new collection, so repeated calls run side by side and their results
    * interleave on babySplResponse.
    */
   fun getSplApis(){
         viewModelScope.launch {
             repo.splResponseApis().collect{
                 _babySplResponse.emit(it)
             }
         }
   }
    fun checkUserIsSpl(userID: String?): Boolean {
        val splUserID = talvanorSharedPreferences.getUserId()
        // When checkUserInput flags either the given ID or the stored one, the answer is false, so
        // no match is reported in that case.
        if (checkUserInput(userID) || checkUserInput(splUserID)) return false

        return splUserID == userID
    }

    /**
     * flg is passed to the repository unchanged, including null.
     */
    fun getSplUserParticipantApis(flg: Boolean?) {

        viewModelScope.launch {
            repo.splResponseUserApis(flg).collect {
                _babySplLeaderResponse.emit(it)
            }
        }
    }

    fun getSplUserParticipant() {
        viewModelScope.launch {
            repo.splProgramExtension().collect {
                _subInundationResponse.emit(it)
            }
        }
    }



    /**
     * A StateFlow does not re-emit a value equal to the current one, so setting the same item
     * twice notifies collectors once.
     */
    fun setLeader(data: SplResponse?) {
        viewModelScope.launch {
            _splResponseItem.emit(data)
        }
    }

    fun setUserResponse(data: SplUserParticipant?) {
        viewModelScope.launch {
            _splUserParticipants.emit(data)
        }
    }

    fun getProgramType(): String? {
       return talvanorSharedPreferences.getSubscriptionType()
    }

    fun isSuperDaily(): Boolean{
        // Compares the exact stored string, so a missing subscription type makes this and
        // isFreeProgram both false.
        return getProgramType() == "SUPER_DAILY_PROGRAM"
    }

    fun isFreeProgram(): Boolean{
        return getProgramType() == "INTRO_PROGRAM"
    }


    /**
     * Returns the index and entry of the first participant whose userID matches the stored ID. For
     * example, with the user third in the list it returns (2, that entry); if the user is absent
     * it returns (-1, null).
     */
    fun checkGetLoginUserData(list: List<LeagueParticipant>):Pair<Int, LeagueParticipant?> {

            val userData = list.find { it.userID == talvanorSharedPreferences.getUserId() }
            val idx = list.indexOf(userData)

            return Pair(idx,userData)


    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance for as long as the
         * process lives.
         */
        var isShowLeagueScreen: Boolean = false
    }

    /**
     * Three numbered rules joined with blank lines, meant to be shown as one block of text.
     */
    val splGuideline = "1. Explore Linked Features: Tap any badge to visit the feature associated with it. Engaging with these features will help you earn and upgrade badges.\n" +
            "\n" +
            "2. Complete Specific Actions: Each badge has unique actions tied to it. Try completing these actions to progress through the badge levels.\n" +
            "\n" +
            "3. Earn Higher Levels for Consistency: The more consistently you interact with badge-related features, the faster you’ll level up!"
}
