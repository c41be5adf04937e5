/*
 * Loads refer-and-earn data and submits referrals through a repository, then passes each result to
 * the UI on two shared flows. checkSubmitRequest only validates a request on the device and emits
 * either an Error or a Success holding the same request. submitReferralCode's server results go
 * out on that same submit flow, so its collector receives both kinds of result. The class also
 * holds fixed how-to-use step lists and builds the pass image list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ReferAndEarnRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ReferAndEarnViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val repository = ReferAndEarnRepository(
        application,
        ApiService.referAndEarnApi,
        ApiService.referAndEarnApiV1
    )

    /**
     * With no replay and no buffer, a value emitted while nothing collects is dropped, so the UI
     * must be collecting before it triggers a call.
     */
    private val _referAndResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val referAndResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _referAndResponse

    /**
     * checkSubmitRequest and submitReferralCode both emit here.
     */
    private val _submitResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitAndResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _submitResponse

    fun getReferAndEarn() {
        viewModelScope.launch {
            // Each value the repository flow yields is passed on in order, and emit suspends until
            // the current collectors take it.
            repository.getReferAndEarn().collect {
                _referAndResponse.emit(it)
            }
        }
    }

    /**
     * Evaluated once, on the first call, then cached for the ViewModel's lifetime, so a later
     * change of subscription type is not picked up.
     */
    private val isPremiumProgramLazy = lazy { repository.getSubscriptionType() == "PREMIUM_PROGRAM" }
    fun isPremiumProgram() = isPremiumProgramLazy.value

    fun checkSubmitRequest(referralCode: ReferAndEarnRequest) {
        viewModelScope.launch {
            // Checks run in order and only the first failure is reported; for example, an empty
            // name together with a bad email emits only the name message.
            if (checkUserInput(referralCode.name)) {
                _submitResponse.emit(ApiResponseWrapper.Error("Please Add Name ",null))
                return@launch
            }else if (checkUserInput(referralCode.email)) {
                _submitResponse.emit(ApiResponseWrapper.Error("Please Add Email Id ",null))
                return@launch
            }else if (!isValidEmail(referralCode.email)) {
                _submitResponse.emit(ApiResponseWrapper.Error("Please Add Correct Email ",null))
                return@launch
            }else if (checkUserInput(referralCode.mobileCode)) {
                _submitResponse.emit(ApiResponseWrapper.Error("Please Select Correct MobileCode",null))
                return@launch
            }else if (!isValidPhoneNumber(referralCode.phone, referralCode.isoCode)) {
                _submitResponse.emit(ApiResponseWrapper.Error("Invalid Phone Number ",null))
                return@launch
            }

            // Success wraps the unchanged request; no network call is made here.
            _submitResponse.emit(ApiResponseWrapper.Success(referralCode))
        }
    }

    fun submitReferralCode(referralCode: ReferAndEarnRequest) {
        viewModelScope.launch {
            setLogCat("tag_refer_code", referralCode.toString())
            repository.submitReferAndEarn(referralCode).collect {
                _submitResponse.emit(it)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Five (title, description) steps for premium-program users.
     */
    private val isPremiumProgramHowToUse =
        listOf<Pair<String, String>>(
            Pair("Share a pass to your friend", "Just click on a free pass"),
            Pair("Your friend receives a Free Pass", "Super Daily Program worth INR 1599 ($29)"),
            Pair("You win Free 10 days Premium Access", "Enjoy the Premium Program"),
            Pair("Your friend Upgrades to Premium", "They enjoy 30+ features"),
            Pair("You Earn    10,000 ($120)", "Receive your Earned amount right away!")
        )

    /**
     * Four (title, description) steps for other users.
     */
    private val freeAndSuperPremium =
        listOf<Pair<String, String>>(
            Pair("Share a pass to your friend", "Just click on a free pass"),
            Pair("Your friend receives a Free Pass", "Free Diet Plan, Music and much more"),
            Pair("Complete onboarding", "Login and complete onboarding process"),
            Pair("You earn 400 Toddy Coins", "Receive your earned Toddy Coins right away!")
        )

    fun isPremiumProgramHowToUse() = isPremiumProgramHowToUse

    fun getFreeAndSuperPremium() = freeAndSuperPremium

    // One image per pass: the first usedFreePasses are shown as used, the rest as available
    fun getImageAnd(totalPasses: Int, usedFreePasses: Int): List<Int> {
        // For example, totalPasses 3 and usedFreePasses 1 give [pass_used, available_pass,
        // available_pass]; totalPasses of 0 or less gives an empty list.
        return (1..totalPasses).map {
            if (it <= usedFreePasses) {
                passUsedOrNot.first
            } else {
                passUsedOrNot.second
            }
        }.toList()

    }

    /**
     * First is the used image and second the available one; it is set during construction, before
     * getImageAnd can be called.
     */
    private val passUsedOrNot = Pair(
        R.drawable.pass_used,
        R.drawable.available_pass
    )


}
